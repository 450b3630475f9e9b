// Stand-in for the renderer's submission queue.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class SubmitNodeCollector {
    public <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack,
                                                          RenderType renderType, int lightCoords, int overlayCoords, int outlineColor) {
        // Poses the model and prints its part tree here, while the game's collector queues the
        // model for later drawing.
        model.setupAnim(state);
        System.out.printf(Locale.ROOT, "  model %s at (%.2f, %.2f, %.2f), texture %s%n",
                model.getClass().getSimpleName(), state.x, state.y, state.z, renderType.texture());
        System.out.print(model.root().describe("root", "    "));
    }
}
