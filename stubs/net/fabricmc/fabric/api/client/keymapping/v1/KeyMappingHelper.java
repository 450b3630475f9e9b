// Stand-in for Fabric API's key mapping registration.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.*;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    private static final List<KeyMapping> MAPPINGS = new ArrayList<>();

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        MAPPINGS.add(mapping);
        return mapping;
    }

    public static List<KeyMapping> getKeyMappings() {
        return List.copyOf(MAPPINGS);
    }
}
