// Stand-in for Minecraft's save input.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(ValueOutput saved) {
        values = Map.copyOf(saved.values);
    }

    public <T> Optional<T> read(String key, Class<T> type) {
        // A value stored as another class, even another number type, reads as absent, whereas
        // Minecraft's numeric tags convert.
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }

    public Optional<Integer> getInt(String key) { return read(key, Integer.class); }
    public Optional<String> getString(String key) { return read(key, String.class); }
    public int getIntOr(String key, int fallback) { return getInt(key).orElse(fallback); }
    public float getFloatOr(String key, float fallback) { return read(key, Float.class).orElse(fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return read(key, Boolean.class).orElse(fallback); }
}
