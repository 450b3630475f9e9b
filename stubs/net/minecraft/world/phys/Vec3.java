// Stand-in for Minecraft's vector.
package net.minecraft.world.phys;

import java.util.Locale;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }
    public double distanceToSqr(Vec3 v) { return subtract(v).dot(subtract(v)); }

    public Vec3 yRot(float angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new Vec3(x * cos + z * sin, y, z * cos - x * sin);
    }

    @Override
    public String toString() {
        // Rounds to two decimals, whereas Minecraft's vector prints its full doubles.
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", round(x), round(y), round(z));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0 + 0.0;
    }
}
