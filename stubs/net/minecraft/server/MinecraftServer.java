// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final ServerLevel overworld = new ServerLevel();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /**
     * Each tick here only drains queued tasks and ticks one overworld.
     */
    public void tickServer() {
        while (!tasks.isEmpty()) tasks.poll().run();
        overworld.tick();
    }
}
