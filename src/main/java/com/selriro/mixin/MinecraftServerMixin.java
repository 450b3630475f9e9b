/*
 * Mixin class bound to MinecraftServer that declares no injected members.
 */
package com.selriro.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(MinecraftServer.class)
public class MinecraftServerMixin {
}
