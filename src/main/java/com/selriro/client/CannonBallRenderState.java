/*
 * Empty render state giving the cannonball renderer its own type.
 */
package com.selriro.client;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class CannonBallRenderState extends EntityRenderState {
}
