// Stand-in for Minecraft's ray test result.
package net.minecraft.world.phys;

public interface HitResult {
    Vec3 getLocation();

    Type getType();

    enum Type { MISS, BLOCK, ENTITY }
}
