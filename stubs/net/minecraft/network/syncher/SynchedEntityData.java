// Stand-in for Minecraft's synced entity values.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /**
     * Ids come from one global counter here, with the owner ignored, not per class as in
     * Minecraft.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> type) {
        return new EntityDataAccessor<>(nextId++, type);
    }

    public <T> T get(EntityDataAccessor<T> key) {
        return key.type().cast(values.get(key));
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (values.replace(key, value) == null) throw new IllegalArgumentException("Data value id not defined: " + key.id());
    }

    public static class Builder {
        private final SynchedEntityData data = new SynchedEntityData();

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            data.values.put(key, value);
            return this;
        }

        public SynchedEntityData build() {
            return data;
        }
    }
}
