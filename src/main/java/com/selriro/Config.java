/*
 * Declares the cannon and cannonball tuning values as one NeoForge config spec. Each static field
 * adds one named entry, with a comment, a default and bounds, to the shared builder. The entries
 * cover base damage, base speed and perforation for each of three cannonball types, plus the
 * cannon reload time. SPEC is built last, from everything defined before it.
 */
package com.selriro;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Shared builder that every entry below is added to, in declaration order, before SPEC freezes
     * it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Integer entries have a lower bound of 0, so negative damage falls outside the accepted
     * range.
     */
    public static final ModConfigSpec.IntValue SOLID_METAL_CANNONBALL_BASE_DAMAGE = BUILDER
            .comment("Base damage of the solid metal cannonball")
            .defineInRange("solidMetalCannonballBaseDamage", 20, 0, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue STONE_CANNONBALL_BASE_DAMAGE = BUILDER
            .comment("Base damage of the stone cannonball")
            .defineInRange("stoneCannonballBaseDamage", 10, 0, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue INCENDIARY_CANNONBALL_BASE_DAMAGE = BUILDER
            .comment("Base damage of the incendiary cannonball")
            .defineInRange("incendiaryCannonballBaseDamage", 16, 0, Integer.MAX_VALUE);

    /**
     * All three speeds default to 3.0, so the cannonball types differ by default only in damage
     * and perforation.
     */
    public static final ModConfigSpec.DoubleValue SOLID_METAL_CANNONBALL_BASE_SPEED = BUILDER
            .comment("Base speed of the solid metal cannonball")
            .defineInRange("solidMetalCannonballBaseSpeed", 3.0, 0.0, Double.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue STONE_CANNONBALL_BASE_SPEED = BUILDER
            .comment("Base speed of the stone cannonball")
            .defineInRange("stoneCannonballBaseSpeed", 3.0, 0.0, Double.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue INCENDIARY_CANNONBALL_BASE_SPEED = BUILDER
            .comment("Base speed of the incendiary cannonball")
            .defineInRange("incendiaryCannonballBaseSpeed", 3.0, 0.0, Double.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue SOLID_METAL_CANNONBALL_PERFORATION = BUILDER
            .comment("Perforation of the solid metal cannonball")
            .defineInRange("solidMetalCannonballPerforation", 10.0, 0.0, Double.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue STONE_CANNONBALL_PERFORATION = BUILDER
            .comment("Perforation of the stone cannonball")
            .defineInRange("stoneCannonballPerforation", 5.0, 0.0, Double.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue INCENDIARY_CANNONBALL_PERFORATION = BUILDER
            .comment("Perforation of the incendiary cannonball")
            .defineInRange("incendiaryCannonballPerforation", 5.0, 0.0, Double.MAX_VALUE);

    /**
     * Measured in game ticks: the default of 60 is three seconds at the standard 20 ticks per
     * second.
     */
    public static final ModConfigSpec.IntValue RELOAD_TIME = BUILDER
            .comment("Cannon reload time, in ticks")
            .defineInRange("reloadTime", 60, 0, Integer.MAX_VALUE);

    /**
     * Must stay the last static field: static initializers run top to bottom, so any entry
     * declared after this line would be missing from the built spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
