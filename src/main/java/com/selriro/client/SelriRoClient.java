/*
 * Client entry point. It registers the model layers, the cannon and cannonball renderers and the
 * key mappings, then polls the two keys at the end of every client tick. A shoot or reload press
 * sends the matching empty payload to the server only while the local player is riding a
 * CannonEntity, and what the payload does is decided by its server-side handler.
 */
package com.selriro.client;

import com.selriro.SelriRo;
import com.selriro.client.renderer.CannonBallRenderer;
import com.selriro.client.renderer.CannonRenderer;
import com.selriro.entity.CannonEntity;
import com.selriro.entity.ModEntities;
import com.selriro.network.ReloadPacket;
import com.selriro.network.ShootPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.renderer.entity.EntityRenderers;

public class SelriRoClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModModelLayers.registerModelLayers();
        EntityRenderers.register(ModEntities.CANNON, CannonRenderer::new);
        EntityRenderers.register(ModEntities.CANNONBALL, CannonBallRenderer::new);
        SelriRo.LOGGER.info("SelriRo client loading...");
        ModKeys.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick is evaluated before the player and vehicle checks, so a press made with
            // no player, or while not in a cannon, is still consumed and discarded rather than
            // replayed later. Each tick takes at most one queued click per key.
            if (ModKeys.SHOOT.consumeClick() && client.player != null) {
                if (client.player.getVehicle() instanceof CannonEntity) {
                    ClientPlayNetworking.send(new ShootPacket());
                }
            }
            if (ModKeys.RELOAD.consumeClick() && client.player != null) {
                if (client.player.getVehicle() instanceof CannonEntity) {
                    ClientPlayNetworking.send(new ReloadPacket());
                }
            }
        });
    }
}
