/*
 * Builds the config screen from the shared ModConfig as one category with three groups (camera,
 * front view, back view). Each option reads and writes the live config through method references.
 * The defaults offered for reset come from a fresh ModConfig, and saving writes the live instance
 * to disk through ConfigManager.save.
 */
package net.cyvitec.f5split.config.integration.yacl;

import static net.cyvitec.f5split.config.integration.yacl.Utils.boolOption;
import static net.cyvitec.f5split.config.integration.yacl.Utils.doubleOption;
import static net.cyvitec.f5split.config.integration.yacl.Utils.enumOption;
import static net.cyvitec.f5split.config.integration.yacl.Utils.tr;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.OptionGroup;

import net.cyvitec.f5split.config.ConfigManager;
import net.cyvitec.f5split.config.ModConfig;
import net.cyvitec.f5split.enums.KeyMode;
import net.cyvitec.f5split.enums.ReturnMode;
import net.minecraft.client.gui.screens.Screen;

/**
 * YetAnotherConfigLib integration for the F5 Split mod.
 */
public final class YetAnotherConfigLib {
    private YetAnotherConfigLib() {}

    /**
     * parent may be null, which is what the settings key passes when no screen is open; Mod Menu
     * passes its own screen.
     */
    public static Screen create(Screen parent) {
        // Throws IllegalStateException if ConfigManager.load() has not run. The bindings write
        // into this same object, which save() then serializes.
        ModConfig config = ConfigManager.get();
        // A fresh instance used only to read each option's default, so defaults stay defined in
        // one place: ModConfig's field initializers.
        ModConfig def = ModConfig.defaults();

        // The YACL type is fully qualified because this class shares its simple name.
        return dev.isxander.yacl3.api.YetAnotherConfigLib.createBuilder()
            .title(tr("config.f5split.title"))

            .category(ConfigCategory.createBuilder()
                .name(tr("config.f5split.category.main"))

                .group(OptionGroup.createBuilder()
                    .name(tr("config.f5split.group.camera"))
                    .option(boolOption(def.isCustomFOV(),
                        config::isCustomFOV,
                        config::setCustomFOV))
                    .option(enumOption("returnMode",
                        def.getReturnMode(),
                        config::getReturnMode,
                        config::setReturnMode,
                        ReturnMode.class))
                    .build())

                .group(OptionGroup.createBuilder()
                    .name(tr("config.f5split.group.frontview"))
                    .option(enumOption("frontViewMode",
                        def.getFrontViewMode(),
                        config::getFrontViewMode,
                        config::setFrontViewMode,
                        KeyMode.class))
                    .option(doubleOption("frontViewFOV",
                        def.getFrontViewFOV(),
                        config::getFrontViewFOV,
                        config::setFrontViewFOV))
                    .build())

                .group(OptionGroup.createBuilder()
                    .name(tr("config.f5split.group.backview"))
                    .option(enumOption("backViewMode",
                        def.getBackViewMode(),
                        config::getBackViewMode,
                        config::setBackViewMode,
                        KeyMode.class))
                    .option(doubleOption("backViewFOV",
                        def.getBackViewFOV(),
                        config::getBackViewFOV,
                        config::setBackViewFOV))
                    .build())

                .build())

            .save(ConfigManager::save)

            .build()
            .generateScreen(parent);
    }
}
