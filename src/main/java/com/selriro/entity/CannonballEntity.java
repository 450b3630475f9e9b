/*
 * A cannon projectile in one of three CannonballType variants, whose damage, perforation and speed
 * are read from SelriRo.CONFIG. shoot creates a ball at the cannon's muzzle with velocity along
 * the barrel's yaw and pitch, and returns it without adding it to the level. Each tick, before
 * moving, the ball ray-tests blocks and then entities along its step. An entity hit takes
 * priority, and otherwise drag and gravity are applied, with removal after 200 ticks. On the
 * server, hits damage entities or break blocks whose explosion resistance is within the type's
 * perforation, and the incendiary type also sets fires nearby. The type is synced and saved as an
 * ordinal.
 */
package com.selriro.entity;

import com.selriro.SelriRo;
import com.selriro.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class CannonballEntity extends Projectile {

    /**
     * Subtracted from the vertical speed after drag, each tick.
     */
    private static final float GRAVITY = 0.05f;
    /**
     * Multiplies all three velocity components each tick.
     */
    private static final float DRAG = 0.99f;

    /**
     * Holds a CannonballType ordinal, decoded through byId.
     */
    private static final EntityDataAccessor<Integer> DATA_TYPE =
            SynchedEntityData.defineId(CannonballEntity.class, EntityDataSerializers.INT);

    // incendiary ignition tuning
    private static final int IGNITE_RADIUS = 2;
    /**
     * With radius 2, tryIgniteNear rolls this chance for each of the 5 x 5 x 5 = 125 cells around
     * the centre.
     */
    private static final float IGNITE_CHANCE = 0.80f;

    /**
     * Ordinals are what get synced and saved here and in CannonEntity, so reordering the constants
     * changes the meaning of stored ids.
     */
    public enum CannonballType {
        SOLID_METAL(ModItems.CANNONBALL, false, true),
        STONE(ModItems.STONE_CANNONBALL, false, true),
        INCENDIARY(ModItems.INCENDIARY_CANNONBALL, true, true);

        public final Item item;
        public final boolean incendiary;
        /**
         * Passed to destroyBlock as its drop flag.
         */
        public final boolean dropsBlock;

        CannonballType(Item item, boolean incendiary, boolean dropsBlock) {
            this.item = item;
            this.incendiary = incendiary;
            this.dropsBlock = dropsBlock;
        }

        /**
         * Config values are read on every call, so a changed config affects balls already in
         * flight.
         */
        public float getDamage() {
            return switch (this) {
                case SOLID_METAL -> SelriRo.CONFIG.solid_metal_cannonball_base_damage;
                case STONE -> SelriRo.CONFIG.stone_cannonball_base_damage;
                case INCENDIARY -> SelriRo.CONFIG.incendiary_cannonball_base_damage;
            };
        }

        /**
         * Compared against a block's explosion resistance in onHitBlock.
         */
        public float getPerforation() {
            return switch (this) {
                case SOLID_METAL -> SelriRo.CONFIG.solid_metal_cannonball_perforation;
                case STONE -> SelriRo.CONFIG.stone_cannonball_perforation;
                case INCENDIARY -> SelriRo.CONFIG.incendiary_cannonball_perforation;
            };
        }
        public float getSpeed() {
            return switch (this) {
                case SOLID_METAL -> SelriRo.CONFIG.solid_metal_cannonball_base_speed;
                case STONE -> SelriRo.CONFIG.stone_cannonball_base_speed;
                case INCENDIARY -> SelriRo.CONFIG.incendiary_cannonball_base_speed;
            };
        }

        /**
         * Out-of-range ids, for example -1 or 3, fall back to SOLID_METAL instead of throwing.
         */
        public static CannonballType byId(int id) {
            CannonballType[] values = values();
            return id >= 0 && id < values.length ? values[id] : SOLID_METAL;
        }

        /**
         * Matches items by identity and returns null when no type uses the item, so callers must
         * check for null.
         */
        public static CannonballType fromItem(Item item) {
            for (CannonballType type : values()) {
                if (type.item == item) return type;
            }
            return null;
        }
    }

    public CannonballEntity(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public CannonballType getCannonballType() {
        return CannonballType.byId(this.entityData.get(DATA_TYPE));
    }

    public void setCannonballType(CannonballType type) {
        this.entityData.set(DATA_TYPE, type.ordinal());
    }

    public static CannonballEntity shoot(ServerLevel level, CannonEntity cannon, CannonballType type) {
        CannonballEntity ball = new CannonballEntity(ModEntities.CANNONBALL, level);
        ball.setCannonballType(type);

        // Yaw comes from the cannon body, and pitch comes from the synced barrel pitch.
        float yawRad = (float) Math.toRadians(cannon.getYRot());
        float pitchRad = (float) Math.toRadians(cannon.getBarrelPitch(1.0f));

        // (dirX, dirY, dirZ) is a unit vector. Pitch 0 at yaw 0 gives (0, 0, 1), and pitch -90
        // gives (0, 1, 0), straight up.
        double dirX = -Math.sin(yawRad) * Math.cos(pitchRad);
        double dirY = -Math.sin(pitchRad);
        double dirZ = Math.cos(yawRad) * Math.cos(pitchRad);

        double barrelLength = 0.8;

        // Barrel axis sits 0.8 above the cannon base; the muzzle is one barrel length along the aim.
        Vec3 basePos = cannon.position().add(0.0, 0.8, 0.0);
        Vec3 muzzlePos = basePos.add(dirX * barrelLength, dirY * barrelLength, dirZ * barrelLength);

        ball.setPos(muzzlePos.x, muzzlePos.y, muzzlePos.z);
        // The owner is the cannon's rider, which is null when nobody is seated. In that case,
        // damage is attributed to the ball itself.
        ball.setOwner(cannon.getFirstPassenger());

        // Scaling the unit direction by the speed makes the speed the initial blocks-per-tick
        // magnitude.
        double vx = dirX * type.getSpeed();
        double vy = dirY * type.getSpeed();
        double vz = dirZ * type.getSpeed();

        ball.setDeltaMovement(vx, vy, vz);

        return ball;
    }



    @Override
    public void tick() {
        super.tick();
        Vec3 vel = getDeltaMovement();
        Vec3 start = position();
        // The end point is where the ball would be after this tick's full velocity step.
        Vec3 end = start.add(vel);

        // Both tests run before moving. The block test covers this tick's whole step; the entity
        // test stops where a block is hit, so nothing behind a wall is hit through it.
        BlockHitResult blockHit = level().clip(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (blockHit.getType() != HitResult.Type.MISS) end = blockHit.getLocation();
        // The candidate box covers the whole step plus one block of margin. The filter skips
        // spectators, the owner, dropped items and experience orbs.
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(level(), this, start, end,
                getBoundingBox().expandTowards(vel).inflate(1.0),
                e -> !e.isSpectator() && e != getOwner() && !(e instanceof ItemEntity) && !(e instanceof ExperienceOrb));

        // The entity test only reaches as far as any block hit, so an entity found here is in
        // front of that block.
        if (entityHit != null) {
            onHitEntity(entityHit);
            return;
        }

        if (blockHit.getType() != HitResult.Type.MISS) {
            onHitBlock(blockHit);
            return;
        }

        // Drag is applied before gravity. For example, vy = 1.0 becomes 0.99 - 0.05 = 0.94.
        setDeltaMovement(vel.x * DRAG, vel.y * DRAG - GRAVITY, vel.z * DRAG);
        move(MoverType.SELF, getDeltaMovement());
        // The ball is discarded at tick 201, about ten seconds, if it has not hit anything.
        if (tickCount > 200) discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // All hit effects run only on the server.
        if (!(level() instanceof ServerLevel serverLevel)) return;

        CannonballType type = getCannonballType();
        Entity target = result.getEntity();
        Entity owner = getOwner();

        // The damage is a thrown source, attributed to the owner when one exists and to the ball
        // otherwise.
        DamageSource source = serverLevel.damageSources().thrown(this, owner != null ? owner : this);

        target.hurt(source, type.getDamage());

        // incendiary: set the target on fire and try to ignite the surroundings
        if (type.incendiary) {
            // Incendiary balls set the struck entity burning for 12 seconds before trying to
            // ignite the surrounding cells.
            target.igniteForSeconds(12.0f);
            tryIgniteNear(serverLevel, target.blockPosition());
        }

        discard();
    }


    @Override
    protected void onHitBlock(BlockHitResult result) {
        if (!(level() instanceof ServerLevel serverLevel)) return;

        BlockPos pos = result.getBlockPos();
        BlockState state = serverLevel.getBlockState(pos);
        CannonballType type = getCannonballType();

        if (!state.isAir()) {
            // Negative hardness marks unbreakable blocks, so the next check leaves them intact
            // whatever the perforation is.
            float hardness = state.getDestroySpeed(serverLevel, pos);
            float resistance = state.getBlock().getExplosionResistance();

            // For example, a perforation of 6 breaks stone, whose resistance is 6, but not
            // obsidian, whose resistance is 1200.
            if (hardness >= 0.0f && resistance <= type.getPerforation()) {
                serverLevel.destroyBlock(pos, type.dropsBlock);
            }

            if (type.incendiary) {
                // Centres the fire on the cell in front of the struck face, the open side the ball
                // came from.
                BlockPos firePos = pos.relative(result.getDirection());
                tryIgniteNear(serverLevel, firePos);
            }
        }

        // The ball is removed after any block hit, whether or not the block broke.
        discard();
    }

    /**
     * Each cell in the cube gets its own random roll before its block is read. Cells that are not
     * air, or where fire cannot survive, are skipped.
     */
    private void tryIgniteNear(ServerLevel serverLevel, BlockPos center) {
        BlockState fire = Blocks.FIRE.defaultBlockState();

        for (int dx = -IGNITE_RADIUS; dx <= IGNITE_RADIUS; dx++) {
            for (int dy = -IGNITE_RADIUS; dy <= IGNITE_RADIUS; dy++) {
                for (int dz = -IGNITE_RADIUS; dz <= IGNITE_RADIUS; dz++) {
                    // Skips the cell when the roll exceeds 0.80, so about one cell in five is left
                    // alone.
                    if (random.nextFloat() > IGNITE_CHANCE) continue;

                    BlockPos pos = center.offset(dx, dy, dz);
                    BlockState state = serverLevel.getBlockState(pos);

                    if (!state.isAir()) continue;
                    if (!fire.canSurvive(serverLevel, pos)) continue;

                    serverLevel.setBlockAndUpdate(pos, fire);
                }
            }
        }
    }


    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_TYPE, CannonballType.SOLID_METAL.ordinal());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key keeps the SOLID_METAL default, and an invalid id also becomes SOLID_METAL
        // through byId.
        input.getInt("CannonballType").ifPresent(id -> setCannonballType(CannonballType.byId(id)));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Saves the type as its ordinal, matching how DATA_TYPE stores it.
        output.putInt("CannonballType", getCannonballType().ordinal());
    }
}
