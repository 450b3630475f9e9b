// Stand-in for Minecraft's particle types.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    /**
     * These constants are plain ids here, not Minecraft's particle type objects.
     */
    public static final Identifier POOF = Identifier.withDefaultNamespace("poof");
    public static final Identifier LARGE_SMOKE = Identifier.withDefaultNamespace("large_smoke");
    public static final Identifier EXPLOSION = Identifier.withDefaultNamespace("explosion");
}
