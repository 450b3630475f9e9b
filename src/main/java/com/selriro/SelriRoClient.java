/*
 * Wires up the client side: it logs on client setup and registers renderers for the cannon and
 * cannonball entities. Each client tick, while the local player rides a cannon, it turns key input
 * into shoot and reload packets for the server. Shooting is edge-triggered through a static flag
 * kept across ticks, and reloading uses the key binding's queued clicks.
 */
package com.selriro;

import com.selriro.client.ModKeys;
import com.selriro.client.renderer.CannonBallRenderer;
import com.selriro.client.renderer.CannonRenderer;
import com.selriro.entity.CannonEntity;
import com.selriro.entity.ModEntities;
import com.selriro.network.ReloadPacket;
import com.selriro.network.ShootPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The outer class listens on the mod bus for setup-time events, while the nested handler names the
 * game bus, where client tick events are posted.
 */
@EventBusSubscriber(modid = "selriro", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class SelriRoClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        SelriRo.LOGGER.info("SelriRo client loading...");
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw EntityType cast drops the generic parameter, so the renderer constructor
        // reference is accepted without its entity type being checked.
        event.registerEntityRenderer((EntityType) ModEntities.CANNON.get(), CannonRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.CANNONBALL.get(), CannonBallRenderer::new);
    }

    /**
     * 在客户端 Tick 中检测乘坐火炮时的开火与装填按键。
     */
    @EventBusSubscriber(modid = "selriro", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
    public static class ClientTickHandler {
        /**
         * Attack key state from the previous tick, kept across ticks and reset whenever the player
         * is not on a cannon.
         */
        private static boolean wasAttackDown = false;

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft client = Minecraft.getInstance();
            // getVehicle() is null when not riding, which fails the instanceof check and takes the
            // reset branch.
            if (client.player != null && client.player.getVehicle() instanceof CannonEntity) {
                // 1. 开火：仅在攻击键刚按下的那一刻发送一次数据包
                boolean attackDown = client.options.keyAttack.isDown();
                // Fires only on a rising edge: if the key is held for 5 ticks, tick 1 sees true
                // and false and sends, while ticks 2 to 5 see the flag already true and send
                // nothing.
                if (attackDown && !wasAttackDown) {
                    PacketDistributor.sendToServer(new ShootPacket(), new CustomPacketPayload[0]);
                }
                // Updated after the check on every mounted tick, so the next tick compares against
                // this one.
                wasAttackDown = attackDown;

                // 2. 装填：每次装填按键点击发送一次数据包
                if (ModKeys.RELOAD.consumeClick()) {
                    // consumeClick takes at most one queued click per tick here, so several quick
                    // presses are sent over the following ticks.
                    PacketDistributor.sendToServer(new ReloadPacket(), new CustomPacketPayload[0]);
                }
            } else {
                // Clearing the flag means an attack key already held when the player mounts counts
                // as a fresh press on the first mounted tick.
                wasAttackDown = false;
            }
        }
    }
}
