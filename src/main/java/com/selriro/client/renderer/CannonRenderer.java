/*
 * Draws cannon entities each frame in three steps. extractRenderState copies the cannon's yaw,
 * barrel pitch and loaded flag into a CannonRenderState. CannonModel.setupAnim turns those values
 * into body yaw, barrel tilt and ball visibility. submit then queues the posed model with the
 * cannon texture.
 */
package com.selriro.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.selriro.SelriRo;
import com.selriro.client.CannonRenderState;
import com.selriro.client.ModModelLayers;
import com.selriro.client.model.CannonModel;
import com.selriro.entity.CannonEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class CannonRenderer extends EntityRenderer<CannonEntity, CannonRenderState> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(SelriRo.MOD_ID, "textures/entity/cannon.png");

    private final CannonModel model;

    public CannonRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new CannonModel(context.bakeLayer(ModModelLayers.CANNON));
    }

    @Override
    public CannonRenderState createRenderState() {
        return new CannonRenderState();
    }

    @Override
    public void extractRenderState(CannonEntity entity, CannonRenderState state, float partialTick) {
        // The base call runs first so that it fills the shared fields, such as the lightCoords
        // used in submit.
        super.extractRenderState(entity, state, partialTick);
        state.yRot = entity.getYRot();
        // Only the pitch is read with partialTick, so it can fall between ticks; the yaw above is
        // the entity's current value.
        state.barrelPitch = entity.getBarrelPitch(partialTick);
        state.isLoaded = entity.isLoaded();
    }

    @Override
    public void submit(CannonRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        collector.submitModel(model, state, poseStack, model.renderType(TEXTURE), state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
    }
}
