// Stand-in for Fabric API's client sending.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = PayloadTypeRegistry.serverboundPlay().get(payload.type().id());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered");
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        System.out.println("packet " + payload.type().id() + " sent");
        Minecraft client = Minecraft.getInstance();
        // Calls the server receiver directly on this thread, unlike Fabric, which sends the
        // payload over the connection.
        ServerPlayNetworking.receive(codec.decode(buffer), new ServerPlayNetworking.Context(client.getSingleplayerServer(), client.player));
    }
}
