// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected final Random random = new Random();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO;
    public int tickCount;
    public boolean blocksBuilding;
    private boolean onGround, shiftKeyDown, removed;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void readAdditionalSaveData(ValueInput input) {}
    protected void addAdditionalSaveData(ValueOutput output) {}

    /**
     * Only the fire countdown runs here, while Minecraft's base tick also deals fire damage and
     * handles fluids.
     */
    public void tick() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    /**
     * The value is ignored here, and no subclass stores it, while Minecraft's LivingEntity keeps
     * head rotation.
     */
    public void setYHeadRot(float yHeadRot) {}
    public boolean onGround() { return onGround; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean isPushable() { return false; }
    public boolean isRemoved() { return removed; }
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }

    public AABB getBoundingBox() {
        EntityDimensions size = type.getDimensions();
        return new AABB(getX() - size.width() / 2, getY(), getZ() - size.width() / 2,
                getX() + size.width() / 2, getY() + size.height(), getZ() + size.width() / 2);
    }

    // A fall stops on top of a block with collision.
    public void move(MoverType moverType, Vec3 delta) {
        // Only the block at the destination is tested here, while Minecraft sweeps the box against
        // all collision shapes, walls included.
        Vec3 next = position.add(delta);
        onGround = delta.y < 0 && level.getBlockState(BlockPos.containing(next)).getBlock().hasCollision();
        if (onGround) {
            next = new Vec3(next.x, Math.floor(next.y) + 1, next.z);
            deltaMovement = deltaMovement.multiply(1, 0, 1);
        }
        position = next;
    }

    // Leashes a Leashable to a player holding a lead.
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitPos) {
        ItemStack stack = player.getItemInHand(hand);
        if (!(this instanceof Leashable leashable) || leashable.getLeashData() != null || !stack.is(Items.LEAD)) return InteractionResult.PASS;
        leashable.setLeashData(new Leashable.LeashData(player.getUUID()));
        if (!player.getAbilities().instabuild) stack.shrink(1);
        System.out.println(this + " leashed to " + player);
        return InteractionResult.SUCCESS;
    }

    public boolean startRiding(Entity newVehicle) {
        if (newVehicle == vehicle || !canRide(newVehicle) || !newVehicle.canAddPassenger(this)) return false;
        stopRiding();
        vehicle = newVehicle;
        newVehicle.passengers.add(this);
        newVehicle.positionRider(this);
        System.out.println(this + " rides " + newVehicle);
        return true;
    }

    protected boolean canRide(Entity vehicle) {
        return true;
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    public void stopRiding() {
        Entity old = vehicle;
        if (old == null) return;
        vehicle = null;
        old.passengers.remove(this);
        if (this instanceof LivingEntity living) position = old.getDismountLocationForPassenger(living);
        System.out.println(this + " gets off " + old + " at " + position);
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) {
        return new Vec3(0, dimensions.height(), 0);
    }

    public void positionRider(Entity passenger) {
        passenger.position = position.add(getPassengerAttachmentPoint(passenger, type.getDimensions(), 1.0F));
    }

    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        return new Vec3(getX(), getBoundingBox().maxY(), getZ());
    }

    public boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
        System.out.println(this + " set on fire for " + seconds + "s");
    }

    public void discard() {
        if (removed) return;
        removed = true;
        getPassengers().forEach(Entity::stopRiding);
        stopRiding();
        System.out.println("removed " + this);
    }

    public void kill(ServerLevel level) {
        discard();
    }

    public void saveWithoutId(ValueOutput output) {
        output.putString("UUID", uuid.toString());
        output.store("Pos", position);
        output.store("Motion", deltaMovement);
        // Yaw and pitch go under separate keys and the UUID as a string here, while Minecraft
        // saves one Rotation list and the UUID as an int array.
        output.putFloat("Yaw", yRot);
        output.putFloat("Pitch", xRot);
        output.putInt("Fire", remainingFireTicks);
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        input.getString("UUID").ifPresent(saved -> uuid = UUID.fromString(saved));
        position = input.read("Pos", Vec3.class).orElse(Vec3.ZERO);
        deltaMovement = input.read("Motion", Vec3.class).orElse(Vec3.ZERO);
        yRot = input.getFloatOr("Yaw", 0);
        xRot = input.getFloatOr("Pitch", 0);
        remainingFireTicks = input.getIntOr("Fire", 0);
        readAdditionalSaveData(input);
    }

    @Override
    public String toString() {
        return "#" + id + " " + type;
    }
}
