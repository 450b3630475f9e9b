// Stand-in for Minecraft's projectile helpers.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    // The nearest entity in the box, passing the filter, whose box the segment crosses.
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        EntityHitResult nearest = null;
        for (Entity entity : level.getAllEntities()) {
            if (entity == projectile || entity.isRemoved() || !entity.getBoundingBox().intersects(box) || !filter.test(entity)) continue;
            // The entity's box is clipped bare in this stub, unlike Minecraft, which widens it by
            // a margin first.
            Vec3 point = entity.getBoundingBox().clip(from, to).orElse(null);
            if (point != null && (nearest == null || from.distanceToSqr(point) < from.distanceToSqr(nearest.getLocation()))) {
                nearest = new EntityHitResult(entity, point);
            }
        }
        return nearest;
    }
}
