// Stand-in for Minecraft's per-frame camera state.
package net.minecraft.client.renderer.state;

public class CameraRenderState {
}
