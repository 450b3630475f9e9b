// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float destroyTime, explosionResistance;
    private final boolean hasCollision;
    private final BlockState defaultState = new BlockState(this);

    public Block(float destroyTime, float explosionResistance, boolean hasCollision) {
        this.destroyTime = destroyTime;
        this.explosionResistance = explosionResistance;
        this.hasCollision = hasCollision;
    }

    public BlockState defaultBlockState() { return defaultState; }
    public float defaultDestroyTime() { return destroyTime; }
    public float getExplosionResistance() { return explosionResistance; }
    public boolean hasCollision() { return hasCollision; }
    public boolean canSurvive(Level level, BlockPos pos) { return true; }

    @Override
    public String toString() {
        // Gives the bare registry key, whereas Minecraft's block prints it wrapped as Block{...}.
        return String.valueOf(BuiltInRegistries.BLOCK.getKey(this));
    }
}
