// Stand-in for YetAnotherConfigLib: one option bound to a getter and setter, holding its edit until saved.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

public final class Option<T> {
    private final Builder<T> builder;
    private final ControllerBuilder<T> controller;
    /** The edited value, null while there is no edit. */
    private T pendingValue;

    private Option(Builder<T> builder) {
        this.builder = builder;
        this.controller = builder.controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public Component name() {
        return builder.name;
    }

    /** The edited value, or else the bound one. */
    private T pendingValue() {
        return pendingValue != null ? pendingValue : builder.getter.get();
    }

    public Component formattedValue() {
        return controller.format(pendingValue());
    }

    /** The controller turns the text into a value, or throws IllegalArgumentException. */
    public void requestSet(String text) {
        // YACL's requestSet takes a value of the option's type; this one takes text and leaves the
        // parsing to the controller.
        pendingValue = controller.parse(text);
    }

    public void requestSetDefault() {
        pendingValue = builder.defaultValue;
    }

    void applyValue() {
        if (pendingValue == null) return;
        builder.setter.accept(pendingValue);
        pendingValue = null;
    }

    public static final class Builder<T> {
        private Component name;
        private OptionDescription description;
        private T defaultValue;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.defaultValue = defaultValue;
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            return new Option<>(this);
        }
    }
}
