// Stand-in for Minecraft's save output.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
    final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Keeps boxed Java values, not Minecraft's tags.
     */
    public void store(String key, Object value) { values.put(key, value); }
    public void putInt(String key, int value) { store(key, value); }
    public void putFloat(String key, float value) { store(key, value); }
    public void putBoolean(String key, boolean value) { store(key, value); }
    public void putString(String key, String value) { store(key, value); }

    @Override
    public String toString() {
        return values.toString();
    }
}
