// Stand-in for Minecraft's GuiGraphicsExtractor: records fills and text lines into the GUI state; scissors, items and sprites do nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final GuiRenderState state;

    public GuiGraphicsExtractor(GuiRenderState state) {
        this.state = state;
    }

    /**
     * Does nothing here, so later fills and text are not clipped, whereas Minecraft limits drawing
     * to this rectangle until disableScissor.
     */
    public void enableScissor(int x0, int y0, int x1, int y1) {
    }

    public void disableScissor() {
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        state.fills.add(new GuiRenderState.Fill(x0, y0, x1, y1, color));
    }

    public void fakeItem(ItemStack stack, int x, int y) {
    }

    public void blitSprite(RenderPipeline pipeline, TextureAtlasSprite sprite, int x, int y, int width, int height, int color) {
    }

    /**
     * Only the string is kept; position, font and colour are dropped, where Minecraft draws the
     * text at x, y.
     */
    public void text(Font font, String text, int x, int y, int color) {
        state.texts.add(text);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color) {
        state.texts.add(text.getString());
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        state.texts.add(text.getString());
    }
}
