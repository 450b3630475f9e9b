// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /**
     * Minecraft's constructor takes the server, level and game profile instead.
     */
    public ServerPlayer(EntityType<?> type, Level level) {
        super(type, level);
    }
}
