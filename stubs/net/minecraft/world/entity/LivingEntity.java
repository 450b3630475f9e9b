// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public class LivingEntity extends Entity {
    private float health = 20.0F;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Health starts at a fixed 20 here, and damage lands in full, with no armor or
        // invulnerability time.
        health = Math.max(0, health - amount);
        System.out.println(this + " takes " + amount + " damage (" + source + "), health " + health);
        if (health == 0) kill(level);
        return true;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        health = input.getFloatOr("Health", health);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putFloat("Health", health);
    }
}
