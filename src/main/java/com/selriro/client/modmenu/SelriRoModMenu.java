/*
 * Hands Mod Menu a factory that builds the config screen, passing in the opening screen as the
 * parent to return to.
 */
package com.selriro.client.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class SelriRoModMenu implements ModMenuApi{
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return SelriRoConfigScreen::new;
    }
}
