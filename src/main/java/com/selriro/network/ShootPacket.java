/*
 * A data-less payload that, when handled for a player riding a cannon in a server level, fires the
 * cannon's loaded cannonball. It builds the ball through CannonballEntity.shoot using the loaded
 * type and spawns it. It plays an explosion sound, sends smoke and explosion particles where the
 * ball starts, then clears the loaded flag. The reload payload sets what this one fires, and
 * firing neither checks nor changes the reload timer.
 */
package com.selriro.network;

import com.selriro.SelriRo;
import com.selriro.entity.CannonEntity;
import com.selriro.entity.CannonballEntity;
import com.selriro.entity.CannonballEntity.CannonballType;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public record ShootPacket() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ShootPacket> TYPE = new CustomPacketPayload.Type<>(
            Identifier.fromNamespaceAndPath(SelriRo.MOD_ID, "shoot"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ShootPacket> CODEC = StreamCodec.unit(new ShootPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ShootPacket packet, ServerPlayer player) {
        if (player.getVehicle() instanceof CannonEntity cannon && player.level() instanceof ServerLevel serverLevel) {
            // With nothing loaded, no ball is spawned and the request is ignored.
            if (!cannon.isLoaded()) {
                return;
            }

            // Adding the ball to the world lets the server track and tick it.
            CannonballType type = cannon.getLoadedType();
            CannonballEntity ball = CannonballEntity.shoot(serverLevel, cannon, type);
            serverLevel.addFreshEntity(ball);

            // Effects use the ball's starting position, read after shoot has placed it, instead of
            // the cannon's own position.
            Vec3 muzzle = ball.position();
            serverLevel.playSound(null, cannon.blockPosition(),
                    SoundEvents.GENERIC_EXPLODE.value(),
                    SoundSource.NEUTRAL, 3f, 1.2f);

            // 15 smoke particles spread 0.15 blocks on each axis at speed 0.05, plus a single
            // explosion burst.
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, muzzle.x, muzzle.y,
                    muzzle.z, 15, 0.15, 0.15, 0.15, 0.05);
            serverLevel.sendParticles(ParticleTypes.EXPLOSION, muzzle.x, muzzle.y,
                    muzzle.z, 1, 0, 0, 0, 0);

            // Clearing the flag last means the cannon must be reloaded before the next shot is
            // accepted.
            cannon.setLoaded(false);
        }
    }
}
