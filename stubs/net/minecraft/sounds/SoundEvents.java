// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    /**
     * These are plain ids here, not Minecraft's SoundEvent objects.
     */
    public static final Identifier BRUSH_SAND = Identifier.withDefaultNamespace("item.brush.brushing.sand");
    public static final Identifier NETHERITE_BLOCK_PLACE = Identifier.withDefaultNamespace("block.netherite_block.place");
    public static final Holder<Identifier> GENERIC_EXPLODE = () -> Identifier.withDefaultNamespace("entity.generic.explode");
}
