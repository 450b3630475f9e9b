/*
 * A rideable cannon entity. Right-clicking mounts a player, whose yaw then turns the cannon and
 * whose pitch, clamped to [-90, 15], becomes a synced barrel pitch that CannonballEntity.shoot
 * reads to aim. Loaded state and ammo type are synced data. reloadTimer counts down each tick, and
 * when it reaches zero on the server it sets LOADED and plays a sound and particles. Unless it
 * rides a boat, it falls under gravity with horizontal damping. Any damage drops the cannon item,
 * plus the ammo if it is loaded or reloading, then kills it.
 */
package com.selriro.entity;

import com.caesiusleo.ingeniumapi.api.ShipMountable;
import com.selriro.item.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Leashable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CannonEntity extends Entity implements Leashable, ShipMountable {

    // --- Reload timer ---
    private int reloadTimer = 0;
    /**
     * Ticks left until the cannon becomes loaded, where 0 means no reload is running. It is a
     * plain field rather than synced data, so each side counts down its own copy.
     */
    public int getReloadTimer() { return reloadTimer; }
    public void setReloadTimer(int t) { this.reloadTimer = t; }

    // --- Data params ---
    private static final EntityDataAccessor<Integer> MOUNT_SLOT =
            SynchedEntityData.defineId(CannonEntity.class, EntityDataSerializers.INT);
    /**
     * Degrees, written only on the server from the rider's clamped pitch. Negative values aim
     * upward, because shoot uses -sin(pitch) for the vertical part.
     */
    private static final EntityDataAccessor<Float> BARREL_PITCH =
            SynchedEntityData.defineId(CannonEntity.class, EntityDataSerializers.FLOAT);
    /**
     * Set only on the server, when reloadTimer reaches zero, or through setLoaded.
     */
    private static final EntityDataAccessor<Boolean> LOADED =
            SynchedEntityData.defineId(CannonEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds a CannonballType ordinal. Reading it through byId turns an out-of-range value into
     * SOLID_METAL.
     */
    private static final EntityDataAccessor<Integer> LOADED_TYPE =
            SynchedEntityData.defineId(CannonEntity.class, EntityDataSerializers.INT);

    @Nullable
    private LeashData leashData;

    public CannonEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Makes block placement fail in the space the cannon occupies.
        this.blocksBuilding = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(BARREL_PITCH, 0.0f);
        builder.define(LOADED, false);
        builder.define(LOADED_TYPE, CannonballEntity.CannonballType.SOLID_METAL.ordinal());

        // -1 = no slot
        builder.define(MOUNT_SLOT, -1);

    }

    public int getMountSlot() {
        return this.entityData.get(MOUNT_SLOT);
    }

    /**
     * Stored as synced data and written to save data, with -1 as the "no slot" value that
     * defineSynchedData and readAdditionalSaveData both use.
     */
    public void setMountSlot(int slot) {
        this.entityData.set(MOUNT_SLOT, slot);
    }


    @Override
    public boolean isPickable() { return true; }

    @Override
    public boolean isPushable() { return true; }

    @Override
    public boolean canRide(Entity vehicle) {
        // The only vehicles this cannon can ride are boats.
        return vehicle instanceof AbstractBoat;
    }

    // --- Interaction ---
    @Override
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitPos) {
        // Sneaking falls through to the default interaction (e.g. leashing).
        if (player.isShiftKeyDown()) return super.interact(player, hand, hitPos);

        // Mounting happens only on the server and only when the seat is empty. The client, or an
        // occupied cannon, returns PASS.
        if (!this.level().isClientSide() && this.getFirstPassenger() == null) {
            player.startRiding(this);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    // --- Ticking ---
    @Override
    public void tick() {
        super.tick();

        // --- RELOAD TIMER ---
        if (reloadTimer > 0) {
            // Both sides decrement the timer, but only the server flips LOADED, which then reaches
            // clients as synced data.
            reloadTimer--;

            if (reloadTimer == 0 && !level().isClientSide()) {
                this.entityData.set(LOADED, true);
                if (level() instanceof ServerLevel serverLevel) {
                    // A null player means every nearby player hears the sound, the rider included.
                    serverLevel.playSound(null, getX(), getY(), getZ(),
                            SoundEvents.NETHERITE_BLOCK_PLACE, SoundSource.NEUTRAL, 2.0f, 1.5f);
                    serverLevel.sendParticles(ParticleTypes.POOF,
                            getX(), getY() + 0.8, getZ(),
                            10,
                            0.25, 0.15, 0.25, 0.02);
                }
            }
        }

        // --- MOVEMENT ---
        if (!this.isPassenger()) {

            // Gravity
            if (!onGround()) {
                // Adds 0.04 blocks per tick of downward speed while airborne.
                setDeltaMovement(getDeltaMovement().add(0, -0.04, 0));
            }

            // Movement and damping apply only when the cannon is not riding a vehicle, since a
            // vehicle positions its passengers.
            move(MoverType.SELF, getDeltaMovement());

            // Stop sliding when resting
            setDeltaMovement(getDeltaMovement().multiply(0.3, 1.0, 0.3));
        }

        // --- Rider controls barrel ---
        Entity rider = this.getFirstPassenger();
        if (rider instanceof LivingEntity living) {
            // The previous yaw is saved before the rider's yaw is copied, so rendering can
            // interpolate the turn.
            yRotO = getYRot();
            setYRot(living.getYRot());
            setYHeadRot(living.getYRot());

            if (!level().isClientSide()) {
                // Clamps the rider's pitch. A rider looking 40 degrees down gives 15, and one
                // looking straight up gives -90.
                float pitch = Math.max(-90.0f, Math.min(15.0f, living.getXRot()));
                entityData.set(BARREL_PITCH, pitch);
            }
        }
    }


    // --- Logic methods ---
    public boolean isLoaded() { return this.entityData.get(LOADED); }
    public void setLoaded(boolean loaded) { this.entityData.set(LOADED, loaded); }

    public CannonballEntity.CannonballType getLoadedType() {
        return CannonballEntity.CannonballType.byId(this.entityData.get(LOADED_TYPE));
    }

    public void setLoadedType(CannonballEntity.CannonballType type) {
        this.entityData.set(LOADED_TYPE, type.ordinal());
    }

    // --- Passenger offset ---
    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dims, float partialTick) {
        float yawRad = (float) Math.toRadians(this.getYRot());

        // Negative distance moves the passenger BEHIND the cannon
        double x = -Math.sin(yawRad) * -0.6;
        // In Minecraft, forward for yaw y is (-sin y, cos y), so this places the rider 0.6 blocks
        // behind. For example, at yaw 0 the cannon faces +Z and the rider sits at z = -0.6.
        double z = Math.cos(yawRad) * -0.6;

        // The seat is 0.6 blocks above the cannon's origin.
        return new Vec3(x, 0.6, z);
    }

    // --- Dismount location ---
    @Override
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        // Rotating (1.5, 0, 0) by -yaw puts the exit point 1.5 blocks to the side, perpendicular
        // to the facing. Yaw 0 gives +1.5 X, and yaw 90 gives +1.5 Z.
        Vec3 offset = new Vec3(1.5, 0.0, 0.0).yRot((float) -Math.toRadians(this.getYRot()));
        return this.position().add(offset);
    }

    /**
     * partialTick is ignored, so the latest synced value is returned with no interpolation.
     */
    public float getBarrelPitch(float partialTick) {
        return this.entityData.get(BARREL_PITCH);
    }

    // --- Serialization ---
    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        // Leash data is written first, then every synced value and the reload timer.
        this.writeLeashData(valueOutput, this.getLeashData());
        valueOutput.putInt("MountSlot", getMountSlot());
        valueOutput.putFloat("BarrelPitch", this.entityData.get(BARREL_PITCH));
        valueOutput.putBoolean("Loaded", this.entityData.get(LOADED));
        valueOutput.putInt("LoadedType", this.entityData.get(LOADED_TYPE));

        valueOutput.putInt("ReloadTimer", this.reloadTimer);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        this.readLeashData(valueInput);
        // Missing keys fall back to the same defaults that defineSynchedData uses.
        setMountSlot(valueInput.getIntOr("MountSlot", -1));
        this.entityData.set(BARREL_PITCH, valueInput.getFloatOr("BarrelPitch", 0.0f));
        this.entityData.set(LOADED, valueInput.getBooleanOr("Loaded", false));
        this.entityData.set(LOADED_TYPE, valueInput.getIntOr("LoadedType", CannonballEntity.CannonballType.SOLID_METAL.ordinal()));

        // Restoring the timer lets a reload that was in progress at save time finish after
        // loading.
        this.reloadTimer = valueInput.getIntOr("ReloadTimer", 0);

    }


    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Guards against dropping items twice when several hits land after the entity is already
        // removed.
        if (this.isRemoved()) return false;

        // Damage of any amount breaks the cannon at once.
        dropCannonItem(level);

        // A reload in progress counts as holding ammo, so it also drops gunpowder and a
        // cannonball.
        if (isLoaded() || reloadTimer > 0) {
            dropAmmo(level);
        }

        this.kill(level);
        return true;
    }

    private void dropCannonItem(ServerLevel level) {
        ItemStack drop = new ItemStack(ModItems.CANNON_ITEM);
        ItemEntity itemEntity = new ItemEntity(level, this.getX(), this.getY(), this.getZ(), drop);
        level.addFreshEntity(itemEntity);
    }

    private void dropAmmo(ServerLevel level) {
        ItemStack gunpowder = new ItemStack(Items.GUNPOWDER);
        // The cannonball item comes from the synced loaded type.
        ItemStack cannonball = new ItemStack(this.getLoadedType().item);

        ItemEntity gp = new ItemEntity(level, this.getX(), this.getY(), this.getZ(), gunpowder);
        ItemEntity cb = new ItemEntity(level, this.getX(), this.getY(), this.getZ(), cannonball);

        level.addFreshEntity(gp);
        level.addFreshEntity(cb);
    }

    @Nullable
    @Override
    public LeashData getLeashData() {
        return this.leashData;
    }

    @Override
    public void setLeashData(@Nullable LeashData data) {
        this.leashData = data;
    }

}
