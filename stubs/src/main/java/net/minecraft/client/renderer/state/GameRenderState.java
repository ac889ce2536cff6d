// Stand-in for Minecraft's GameRenderState: only the members KubeGroovy calls.
package net.minecraft.client.renderer.state;

import net.minecraft.client.gui.render.state.GuiRenderState;

public class GameRenderState {
    public final WindowRenderState windowRenderState = new WindowRenderState();
    public final GuiRenderState guiRenderState = new GuiRenderState();
}
