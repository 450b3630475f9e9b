/*
 * Defines a key category in the mod's namespace and two key mappings: shoot bound to a mouse input
 * and reload bound to a keyboard input. register is called once during client initialization, so
 * both mappings are registered before the client tick handler polls them.
 */
package com.selriro.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.selriro.SelriRo;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class ModKeys {
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(SelriRo.MOD_ID, "general"));

    public static final KeyMapping SHOOT = new KeyMapping(
            "key.selriro.shoot",
            InputConstants.Type.MOUSE,
            1,
            CATEGORY
    );

    public static final KeyMapping RELOAD = new KeyMapping(
            "key.selriro.reload",
            InputConstants.Type.KEYBOARD,
            82,
            CATEGORY
    );

    public static void register() {
        KeyMappingHelper.registerKeyMapping(SHOOT);
        KeyMappingHelper.registerKeyMapping(RELOAD);
    }
}
