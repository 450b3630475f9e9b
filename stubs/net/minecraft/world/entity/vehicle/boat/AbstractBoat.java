// Stand-in for Minecraft's boat.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class AbstractBoat extends Entity {
    public AbstractBoat(EntityType<? extends AbstractBoat> type, Level level) {
        super(type, level);
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // Minecraft also refuses riders while the boat is underwater.
        return getPassengers().size() < 2;
    }
}
