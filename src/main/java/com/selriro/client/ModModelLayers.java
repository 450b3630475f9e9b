/*
 * Declares the model layer locations for the cannon and the cannonball, both using the layer name
 * "all", and binds each one to its model's createBodyLayer factory. registerModelLayers is called
 * during client initialization, before the entity renderers are registered.
 */
package com.selriro.client;

import com.selriro.SelriRo;
import com.selriro.client.model.CannonBallModel;
import com.selriro.client.model.CannonModel;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

public class ModModelLayers {
    public static final ModelLayerLocation CANNON = new ModelLayerLocation(Identifier.fromNamespaceAndPath(
                    SelriRo.MOD_ID, "cannon"), "all");

    public static final ModelLayerLocation CANNONBALL = new ModelLayerLocation(Identifier.fromNamespaceAndPath(
                    SelriRo.MOD_ID, "cannonball"), "all");


    public static void registerModelLayers() {
        ModelLayerRegistry.registerModelLayer(CANNON, CannonModel::createBodyLayer);
        ModelLayerRegistry.registerModelLayer(CANNONBALL, CannonBallModel::createBodyLayer);
    }
}
