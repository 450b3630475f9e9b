// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public final class Blocks {
    public static final Block AIR = register("air", new Block(0, 0, false));
    public static final Block STONE = register("stone", new Block(1.5F, 6, true));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(2, 3, true));
    public static final Block DIRT = register("dirt", new Block(0.5F, 0.5F, true));
    public static final Block OBSIDIAN = register("obsidian", new Block(50, 1200, true));
    public static final Block BEDROCK = register("bedrock", new Block(-1, 3600000, true));
    public static final Block FIRE = register("fire", new Block(0, 0, false) {
        @Override
        public boolean canSurvive(Level level, BlockPos pos) {
            // Fire survives on any colliding block below, whereas Minecraft's fire needs a sturdy
            // top face below or a flammable neighbour.
            return level.getBlockState(pos.below()).getBlock().hasCollision();
        }
    });

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }
}
