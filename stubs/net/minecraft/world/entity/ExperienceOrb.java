// Stand-in for Minecraft's experience orb.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public ExperienceOrb(EntityType<?> type, Level level) {
        super(type, level);
    }
}
