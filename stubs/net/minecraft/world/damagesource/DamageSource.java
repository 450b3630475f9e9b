// Stand-in for Minecraft's damage source.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * The type is a string here, not Minecraft's damage type holder.
 */
public record DamageSource(String type, Entity directEntity, Entity causingEntity) {
    @Override
    public String toString() {
        return type + " by " + causingEntity;
    }
}
