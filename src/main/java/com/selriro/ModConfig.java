/*
 * Default cannonball damage, speed and perforation values per cannonball kind, plus a reload time.
 * Gson reads and writes these public fields, and the config screen edits them by reflection.
 */
package com.selriro;

public class ModConfig {
    public int solid_metal_cannonball_base_damage = 20;
    public int stone_cannonball_base_damage = 10;
    public int incendiary_cannonball_base_damage = 16;

    public float solid_metal_cannonball_base_speed = 3.0f;
    public float stone_cannonball_base_speed = 3.0f;
    public float incendiary_cannonball_base_speed = 3.0f;

    public float solid_metal_cannonball_perforation = 10;
    public float stone_cannonball_perforation = 5;
    public float incendiary_cannonball_perforation = 5;

    public int reload_time = 60;

}
