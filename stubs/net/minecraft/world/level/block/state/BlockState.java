// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    /**
     * Only plain air counts, not Minecraft's cave or void air.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public float getDestroySpeed(Level level, BlockPos pos) { return getBlock.defaultDestroyTime(); }
    public boolean canSurvive(Level level, BlockPos pos) { return getBlock.canSurvive(level, pos); }

    @Override
    public String toString() {
        return getBlock.toString();
    }
}
