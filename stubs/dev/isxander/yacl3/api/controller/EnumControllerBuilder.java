// Stand-in for YetAnotherConfigLib: a choice among the constants of one enum.
package dev.isxander.yacl3.api.controller;

import java.util.Locale;
import java.util.function.Function;

import dev.isxander.yacl3.api.Option;
import net.minecraft.network.chat.Component;

public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    private Class<E> enumClass;
    private Function<E, Component> formatter = value -> Component.literal(value.name());

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        // The option is not kept, unlike YACL, whose builder ties the built controller to it.
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    public EnumControllerBuilder<E> formatValue(Function<E, Component> formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public E parse(String text) {
        return Enum.valueOf(enumClass, text.toUpperCase(Locale.ROOT));
    }

    @Override
    public Component format(E value) {
        return formatter.apply(value);
    }
}
