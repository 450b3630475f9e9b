// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

/**
 * Keeps blocks and entities in plain in-memory collections and prints each change, with no chunks,
 * neighbour updates, item drops or client sync as in Minecraft.
 */
public abstract class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    /**
     * Fixed to false, whereas a Minecraft level reports its real side.
     */
    public boolean isClientSide() { return false; }
    public List<Entity> getAllEntities() { return entities; }
    public DamageSources damageSources() { return damageSources; }

    public BlockState getBlockState(BlockPos pos) {
        // Unset positions read as stone below y 0 and air elsewhere, not from loaded chunks.
        return blocks.getOrDefault(pos, (pos.getY() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        System.out.println("block " + pos + " set to " + state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        blocks.put(pos, Blocks.AIR.defaultBlockState());
        System.out.println("block " + pos + " " + state + " destroyed" + (dropBlock ? ", dropping it" : ""));
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        System.out.println("spawned " + entity + " at " + entity.position() + " motion " + entity.getDeltaMovement());
        return true;
    }

    // The nearest block with collision that the segment enters, and the face it enters through.
    public BlockHitResult clip(ClipContext context) {
        // Tests every colliding block in the segment's bounds as a full cube and ignores the
        // context's block, fluid and entity modes, whereas Minecraft walks voxel shapes along the
        // ray; a miss always faces UP.
        Vec3 from = context.from(), to = context.to(), step = to.subtract(from);
        BlockHitResult hit = BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
        BlockPos low = BlockPos.containing(new Vec3(Math.min(from.x, to.x), Math.min(from.y, to.y), Math.min(from.z, to.z)));
        BlockPos high = BlockPos.containing(new Vec3(Math.max(from.x, to.x), Math.max(from.y, to.y), Math.max(from.z, to.z)));
        for (int x = low.getX(); x <= high.getX(); x++) {
            for (int y = low.getY(); y <= high.getY(); y++) {
                for (int z = low.getZ(); z <= high.getZ(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!getBlockState(pos).getBlock().hasCollision()) continue;
                    Vec3 point = new AABB(x, y, z, x + 1, y + 1, z + 1).clip(from, to).orElse(null);
                    if (point == null || hit.getType() == HitResult.Type.BLOCK
                            && from.distanceToSqr(point) >= from.distanceToSqr(hit.getLocation())) continue;
                    hit = new BlockHitResult(point, enteredFace(point.subtract(new Vec3(x + 0.5, y + 0.5, z + 0.5)), step), pos, false);
                }
            }
        }
        return hit;
    }

    // Of the faces the point lies on, the one that turns most against the step.
    private static Direction enteredFace(Vec3 fromCenter, Vec3 step) {
        Direction face = Direction.UP;
        double best = -Double.MAX_VALUE;
        for (Direction direction : Direction.values()) {
            Vec3 normal = new Vec3(direction.stepX, direction.stepY, direction.stepZ);
            double score = -step.dot(normal) + (Math.abs(fromCenter.dot(normal) - 0.5) < 1.0E-7 ? 1.0E6 : 0);
            if (score > best) {
                best = score;
                face = direction;
            }
        }
        return face;
    }

    public void playSound(Entity source, double x, double y, double z, Identifier sound, SoundSource category, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + new Vec3(x, y, z));
    }

    public void playSound(Entity source, BlockPos pos, Identifier sound, SoundSource category, float volume, float pitch) {
        playSound(source, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }
}
