// Stand-in for Minecraft's WindowRenderState: the window's pixel size and GUI scale.
package net.minecraft.client.renderer.state;

public class WindowRenderState {
    public int width;
    public int height;
    public int guiScale;
}
