package com.selriro.client.model;

import com.selriro.client.CannonRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Carriage, barrel and a ball at the muzzle. The body turns with the cannon's yaw, the barrel
 * tilts with its pitch, and the ball shows only while the cannon is loaded.
 */
public class CannonModel extends EntityModel<CannonRenderState> {
    private final ModelPart body;
    private final ModelPart barrel;
    private final ModelPart ball;

    public CannonModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.barrel = body.getChild("barrel");
        this.ball = barrel.getChild("ball");
    }

    /**
     * In 1/16 block: the barrel pivots 12.8 up and the ball sits 12.8 along it, the muzzle of
     * CannonballEntity.shoot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition body = mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-7.0f, 0.0f, -8.0f, 14.0f, 8.0f, 16.0f),
                PartPose.ZERO);
        PartDefinition barrel = body.addOrReplaceChild("barrel",
                CubeListBuilder.create().texOffs(0, 24).addBox(-3.0f, -3.0f, -8.0f, 6.0f, 6.0f, 20.0f),
                PartPose.offset(0.0f, 12.8f, 0.0f));
        barrel.addOrReplaceChild("ball",
                CubeListBuilder.create().texOffs(0, 50).addBox(-2.0f, -2.0f, -2.0f, 4.0f, 4.0f, 4.0f),
                PartPose.offset(0.0f, 0.0f, 12.8f));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(CannonRenderState state) {
        super.setupAnim(state);
        body.yRot = (float) Math.toRadians(state.yRot);
        barrel.xRot = (float) Math.toRadians(state.barrelPitch);
        ball.visible = state.isLoaded;
    }
}
