// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    /**
     * This stub only prints: spread and speed are ignored, and nothing is sent to clients as in
     * Minecraft.
     */
    public void sendParticles(Identifier type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        System.out.println("particles " + type + " x" + count + " at " + new Vec3(x, y, z));
    }

    public void tick() {
        List.copyOf(getAllEntities()).stream().filter(entity -> !entity.isPassenger()).forEach(this::tickEntity);
        getAllEntities().removeIf(Entity::isRemoved);
    }

    private void tickEntity(Entity entity) {
        if (entity.isRemoved()) return;
        entity.tickCount++;
        entity.tick();
        for (Entity passenger : entity.getPassengers()) {
            tickEntity(passenger);
            if (passenger.getVehicle() == entity) entity.positionRider(passenger);
        }
    }
}
