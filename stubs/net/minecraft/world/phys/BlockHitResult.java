// Stand-in for Minecraft's block ray test result.
package net.minecraft.world.phys;

import net.minecraft.core.*;

/**
 * Accepts any type, even ENTITY, whereas Minecraft's is only BLOCK or MISS.
 */
public record BlockHitResult(Vec3 getLocation, Direction getDirection, BlockPos getBlockPos, boolean inside, Type getType) implements HitResult {
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(location, direction, blockPos, inside, Type.BLOCK);
    }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos blockPos) {
        return new BlockHitResult(location, direction, blockPos, false, Type.MISS);
    }
}
