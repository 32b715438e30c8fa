/*
 * Gives Mod Menu a factory that builds this mod's config screen, passing Mod Menu's screen as its
 * parent.
 */
package net.cyvitec.f5split.config.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.cyvitec.f5split.config.integration.yacl.YetAnotherConfigLib;

/**
 * ModMenu integration for the F5 Split mod.
 */
public final class ModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return YetAnotherConfigLib::create;
    }
}
