// Stand-in for YetAnotherConfigLib: builds a settings screen whose edited options are applied on save.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class YetAnotherConfigLib {
    private final Builder builder;

    private YetAnotherConfigLib(Builder builder) {
        this.builder = builder;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public Screen generateScreen(Screen parent) {
        return new ConfigScreen(builder, parent);
    }

    public static final class Builder {
        private Component title;
        private final List<Option<?>> options = new ArrayList<>();
        private Runnable saveFunction = () -> {};

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            options.addAll(category.options());
            return this;
        }

        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }

        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(this);
        }
    }

    /** Keeps its parent and every option, in the order they were built. */
    public static final class ConfigScreen extends Screen {
        private final Screen parent;
        private final List<Option<?>> options;
        private final Runnable saveFunction;

        private ConfigScreen(Builder builder, Screen parent) {
            super(builder.title);
            this.parent = parent;
            this.options = List.copyOf(builder.options);
            this.saveFunction = builder.saveFunction;
        }

        public List<Option<?>> options() {
            return options;
        }

        /** Hands every edited value to its setter, then runs the save callback. */
        public void save() {
            options.forEach(Option::applyValue);
            saveFunction.run();
        }

        /** Edits not saved are dropped with the screen. */
        @Override
        public void onClose(Gui gui) {
            gui.setScreen(parent);
        }
    }
}
