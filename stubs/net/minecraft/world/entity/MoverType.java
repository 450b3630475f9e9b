// Stand-in for Minecraft's movement causes.
package net.minecraft.world.entity;

public enum MoverType { SELF }
