/*
 * Draws cannonball entities in two steps the game calls each frame: createRenderState provides the
 * state object that the base EntityRenderer fills from the entity, and submit queues the model
 * with the ball texture. There is no extractRenderState override, so the state holds only base
 * fields, such as the light used in submit.
 */
package com.selriro.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.selriro.SelriRo;
import com.selriro.client.CannonBallRenderState;
import com.selriro.client.ModModelLayers;
import com.selriro.client.model.CannonBallModel;
import com.selriro.entity.CannonballEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class CannonBallRenderer extends EntityRenderer<CannonballEntity, CannonBallRenderState> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(SelriRo.MOD_ID, "textures/entity/cannonball.png");

    private final CannonBallModel model;

    public CannonBallRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The CANNONBALL layer needs a registered definition before renderers are built, or baking
        // it fails.
        this.model = new CannonBallModel(context.bakeLayer(ModModelLayers.CANNONBALL));
    }

    @Override
    public CannonBallRenderState createRenderState() {
        return new CannonBallRenderState();
    }

    @Override
    public void submit(CannonBallRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        collector.submitModel(model, state, poseStack, model.renderType(TEXTURE), state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
    }
}
