/*
 * Creates one Forge network channel that client and server accept only when their protocol strings
 * match, then registers the shoot and reload packets on it with sequential ids, so registration
 * order must match on both sides.
 */
package com.selriro.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("selriro", "main"),
        () -> PROTOCOL_VERSION,
        version -> PROTOCOL_VERSION.equals(version),
        version -> PROTOCOL_VERSION.equals(version)
    );

    private static int id = 0;
    /**
     * Post-increment hands out 0 then 1, so ShootPacket gets id 0 and ReloadPacket id 1.
     */
    private static int nextId() { return id++; }

    public static void register() {
        CHANNEL.registerMessage(nextId(), ShootPacket.class, ShootPacket::encode, ShootPacket::decode, ShootPacket::handle);
        CHANNEL.registerMessage(nextId(), ReloadPacket.class, ReloadPacket::encode, ReloadPacket::decode, ReloadPacket::handle);
    }
}
