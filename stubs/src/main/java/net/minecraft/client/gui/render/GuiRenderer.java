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
            for (int y = Math.max(0, fill.y0() * scale); y < Math.min(target.height, fill.y1() * scale); y++) {
                for (int x = Math.max(0, fill.x0() * scale); x < Math.min(target.width, fill.x1() * scale); x++) {
                    int i = y * target.width + x;
                    target.pixels[i] = sourceOver(target.pixels[i], fill.color());
                }
            }
        }
        state.reset();
    }

    private static int sourceOver(int destination, int source) {
        int alpha = source >>> 24;
        if (alpha == 255 || alpha == 0) {
            return alpha == 0 ? destination : source;
        }
        int result = Math.min(255, alpha + (destination >>> 24) * (255 - alpha) / 255) << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int channel = ((source >>> shift & 0xFF) * alpha + (destination >>> shift & 0xFF) * (255 - alpha)) / 255;
            result |= channel << shift;
        }
        return result;
    }
}
