// Stand-in for YetAnotherConfigLib: how an option's value is typed in and shown.
package dev.isxander.yacl3.api.controller;

import net.minecraft.network.chat.Component;

public interface ControllerBuilder<T> {
    /** Throws IllegalArgumentException for a text that gives no value. */
    T parse(String text);

    default Component format(T value) {
        return Component.literal(String.valueOf(value));
    }
}
