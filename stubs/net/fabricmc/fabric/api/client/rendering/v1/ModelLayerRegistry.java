// Stand-in for Fabric API's model layer registry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
    private static final Map<ModelLayerLocation, TexturedLayerDefinitionProvider> PROVIDERS = new HashMap<>();

    public static void registerModelLayer(ModelLayerLocation location, TexturedLayerDefinitionProvider provider) {
        PROVIDERS.put(location, provider);
    }

    public static LayerDefinition getLayerDefinition(ModelLayerLocation location) {
        TexturedLayerDefinitionProvider provider = PROVIDERS.get(location);
        if (provider == null) throw new IllegalArgumentException("No model for layer " + location);
        return provider.createLayerDefinition();
    }

    public interface TexturedLayerDefinitionProvider {
        LayerDefinition createLayerDefinition();
    }
}
