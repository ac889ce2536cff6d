// Stand-in for Minecraft's GuiRenderer: paints the GUI state's fills into the render target's pixels at the window's GUI scale.
package net.minecraft.client.gui.render;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.renderer.state.WindowRenderState;

public class GuiRenderer {
    private final GuiRenderState state;
    private final RenderTarget target;
    private final WindowRenderState window;

    public GuiRenderer(GuiRenderState state, RenderTarget target, WindowRenderState window) {
        this.state = state;
        this.target = target;
        this.window = window;
    }

    /** Paints and then clears the state's fills (text is not drawn). */
    public void render(GpuBufferSlice fogBuffer) {
        int scale = window.guiScale;
        for (GuiRenderState.Fill fill : state.fills) {
            for (int y = fill.y0() * scale; y < fill.y1() * scale; y++) {
                for (int x = fill.x0() * scale; x < fill.x1() * scale; x++) {
                    target.pixels[y * target.width + x] = fill.color();
                }
            }
        }
        state.reset();
    }
}
