/*
 * A data-less payload that, when handled for a player riding a cannon, loads that cannon from the
 * player's hands. It needs gunpowder in either hand plus an item that CannonballType.fromItem maps
 * to a type. It removes one of each, unless the player has instant-build. It then sets the loaded
 * type and the reload timer and plays a loading sound.
 */
package com.selriro.network;

import com.selriro.SelriRo;
import com.selriro.entity.CannonEntity;
import com.selriro.entity.CannonballEntity.CannonballType;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public record ReloadPacket() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ReloadPacket> TYPE = new CustomPacketPayload.Type<>(
            Identifier.fromNamespaceAndPath(SelriRo.MOD_ID, "reload"));
    /**
     * The unit codec writes no bytes, and each decode yields the same empty instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ReloadPacket> CODEC = StreamCodec.unit(new ReloadPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ReloadPacket packet, ServerPlayer player) {
        if (player.getVehicle() instanceof CannonEntity cannon) {
            // Loading happens only once the timer has run out and nothing is already loaded, so
            // pressing again during cooldown takes no items.
            if (cannon.getReloadTimer() <= 0 && !cannon.isLoaded()) {
                ItemStack main = player.getMainHandItem();
                ItemStack off = player.getOffhandItem();

                boolean hasGunpowder = main.is(Items.GUNPOWDER) || off.is(Items.GUNPOWDER);

                // The main hand takes priority: with gunpowder in the main hand and a cannonball
                // item in the off hand, fromItem on gunpowder gives null, so the off-hand type is
                // chosen.
                CannonballType selected = CannonballType.fromItem(main.getItem());
                if (selected == null)
                    selected = CannonballType.fromItem(off.getItem());

                if (hasGunpowder && selected != null) {
                    if (!player.getAbilities().instabuild) {
                        consumeOne(main, off, Items.GUNPOWDER);
                        consumeOne(main, off, selected.item);
                    }

                    cannon.setLoadedType(selected);
                    // The timer starts from the configured reload_time, which blocks the next
                    // reload until it reaches zero.
                    cannon.setReloadTimer(SelriRo.CONFIG.reload_time);
                    if (player.level() instanceof ServerLevel serverLevel) {
                        // A null player argument means every nearby player hears the sound,
                        // including the one who loaded.
                        serverLevel.playSound(null, cannon.getX(), cannon.getY(), cannon.getZ(),
                                SoundEvents.BRUSH_SAND,
                                SoundSource.NEUTRAL, 2.0F, 1.5F);
                    }
                }
            }
        }
    }

    /**
     * Shrinks the main hand by one if it holds the item, else the off hand; if neither hand
     * matches, nothing is removed.
     */
    private static void consumeOne(ItemStack main, ItemStack off, Item item) {
        if (main.is(item))
            main.shrink(1);
        else if (off.is(item))
            off.shrink(1);
    }
}
