// Stand-in for Minecraft's key of a synced entity value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, Class<T> type) {
}
