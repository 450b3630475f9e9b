/*
 * Empty mixin targeting the Minecraft client class; it changes nothing.
 */
package com.selriro.client.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Minecraft.class)
public class SelriRoMixinClient {

}
