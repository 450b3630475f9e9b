// Stand-in for Minecraft's block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/**
 * toString here prints the bare coordinates, unlike Minecraft, which prints them as labelled x, y
 * and z fields.
 */
public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(Vec3 pos) {
        return new BlockPos((int) Math.floor(pos.x), (int) Math.floor(pos.y), (int) Math.floor(pos.z));
    }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX + dx, getY + dy, getZ + dz); }
    public BlockPos relative(Direction d) { return offset(d.stepX, d.stepY, d.stepZ); }
    public BlockPos below() { return offset(0, -1, 0); }

    @Override
    public String toString() {
        return getX + " " + getY + " " + getZ;
    }
}
