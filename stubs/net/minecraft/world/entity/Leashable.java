// Stand-in for Minecraft's leashable entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.storage.*;

public interface Leashable {
    LeashData getLeashData();

    void setLeashData(LeashData data);

    default void writeLeashData(ValueOutput output, LeashData data) {
        if (data != null) output.putString("leash", data.holderId().toString());
    }

    default void readLeashData(ValueInput input) {
        setLeashData(input.getString("leash").map(id -> new LeashData(UUID.fromString(id))).orElse(null));
    }

    /**
     * Only the holder's UUID is kept here, while Minecraft also tracks the holder entity.
     */
    record LeashData(UUID holderId) {}
}
