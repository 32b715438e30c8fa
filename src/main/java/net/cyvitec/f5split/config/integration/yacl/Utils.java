/*
 * Builds YACL options whose name and description come from translation keys derived from a field
 * name, each bound to a getter and setter pair with a default. Each kind picks its own controller:
 * a tick box for booleans, an enum controller whose labels use each constant's translation key,
 * and a slider for doubles.
 */
package net.cyvitec.f5split.config.integration.yacl;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.cyvitec.f5split.util.Translatable;
import net.minecraft.network.chat.Component;

public class Utils {
    /**
     * Slider bounds and step shared by every double option, so values run from 30 to 110 in whole
     * steps.
     */
    private static final double MIN = 30.0;
    private static final double MAX = 110.0;
    private static final double STEP = 1.0;

    static Option<Boolean> boolOption(
            boolean defaultValue,
            Supplier<Boolean> getter,
            Consumer<Boolean> setter
    ) {
        // The key is fixed rather than built from a parameter, so this builder only fits the
        // custom FOV toggle.
        final String key = "config.f5split.option.customFOV";

        return Option.<Boolean>createBuilder()
                .name(tr(key))
                .description(OptionDescription.of(tr(key + ".desc")))
                .binding(defaultValue, getter, setter)
                .controller(TickBoxControllerBuilder::create)
                .build();
    }

    /**
     * The Translatable bound lets the controller label each constant through its own translation
     * key; for example, HOLD shows f5split.mode.hold.
     */
    static <T extends Enum<T> & Translatable> Option<T> enumOption(
            String field,
            T defaultValue,
            Supplier<T> getter,
            Consumer<T> setter,
            Class<T> enumClass) {

        // For the field "returnMode", the keys are config.f5split.option.returnMode and
        // config.f5split.option.returnMode.desc.
        String key = "config.f5split.option." + field;

        return Option.<T>createBuilder()
                .name(tr(key))
                .description(OptionDescription.of(tr(key + ".desc")))
                .binding(defaultValue, getter, setter)
                .controller(
                        opt -> EnumControllerBuilder.create(opt)
                                .enumClass(enumClass)
                                .formatValue(value -> tr(value.getTranslationKey()))
                )
                .build();
    }

    static Option<Double> doubleOption(
            String field,
            double defaultValue,
            Supplier<Double> getter,
            Consumer<Double> setter
    ) {
        String key = "config.f5split.option." + field;

        return Option.<Double>createBuilder()
                .name(tr(key))
                .description(OptionDescription.of(tr(key + ".desc")))
                .binding(defaultValue, getter, setter)
                .controller(opt ->
                        DoubleSliderControllerBuilder.create(opt)
                                .range(MIN, MAX)
                                .step(STEP)
                )
                .build();
    }

    /**
     * Shared shortcut that turns a translation key into display text for every name, description
     * and title.
     */
    static Component tr(String key) {
        return Component.translatable(key);
    }
}
