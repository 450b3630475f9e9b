/*
 * Per-frame cannon render data: yaw, barrel pitch and loaded flag.
 */
package com.selriro.client;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class CannonRenderState extends EntityRenderState {
    public float yRot;
    public float barrelPitch;
    public boolean isLoaded;
}
