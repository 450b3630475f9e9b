/*
 * Supplies the cannonball's mesh: createBodyLayer describes one cube as a layer definition, which
 * a renderer bakes into the ModelPart handed to the constructor. There is no setupAnim override,
 * so the ball is drawn as built.
 */
package com.selriro.client.model;

import com.selriro.client.CannonBallRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * A single 4x4x4 cube, the size of the entity's 0.25 block hitbox.
 */
public class CannonBallModel extends EntityModel<CannonBallRenderState> {
    public CannonBallModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The box runs from -2 to 2 across x and z and from 0 to 4 up y, so it sits on the part's
        // origin and is centred only horizontally.
        mesh.getRoot().addOrReplaceChild("ball",
                CubeListBuilder.create().texOffs(0, 0).addBox(-2.0f, 0.0f, -2.0f, 4.0f, 4.0f, 4.0f),
                PartPose.ZERO);
        return LayerDefinition.create(mesh, 16, 16);
    }
}
