// Stand-in for YetAnotherConfigLib: a named category of option groups.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public record ConfigCategory(Component name, List<Option<?>> options) {
    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Component name;
        private final List<Option<?>> options = new ArrayList<>();

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        public Builder group(OptionGroup group) {
            // Only the group's options are kept, not the group itself as YACL keeps it.
            options.addAll(group.options());
            return this;
        }

        public ConfigCategory build() {
            return new ConfigCategory(name, options);
        }
    }
}
