// Stand-in for YetAnotherConfigLib: a tick box, true or false.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        // Drops the option, which YACL's builder keeps.
        return new TickBoxControllerBuilder();
    }

    @Override
    public Boolean parse(String text) {
        if (!text.equals("true") && !text.equals("false")) {
            throw new IllegalArgumentException("not true or false: " + text);
        }
        return Boolean.valueOf(text);
    }
}
