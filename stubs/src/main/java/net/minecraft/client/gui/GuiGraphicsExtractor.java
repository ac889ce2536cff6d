// Stand-in for Minecraft's GuiGraphicsExtractor: records fills (clipped to the scissor) and text lines into the GUI state; items and sprites draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final GuiRenderState state;
    private final Deque<GuiRenderState.Fill> scissors = new ArrayDeque<>();

    public GuiGraphicsExtractor(GuiRenderState state) {
        this.state = state;
    }

    public void enableScissor(int x0, int y0, int x1, int y1) {
        scissors.push(new GuiRenderState.Fill(x0, y0, x1, y1, 0));
    }

    public void disableScissor() {
        scissors.pop();
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        int left = Math.min(x0, x1);
        int top = Math.min(y0, y1);
        int right = Math.max(x0, x1);
        int bottom = Math.max(y0, y1);
        GuiRenderState.Fill scissor = scissors.peek();
        if (scissor != null) {
            left = Math.max(left, scissor.x0());
            top = Math.max(top, scissor.y0());
            right = Math.min(right, scissor.x1());
            bottom = Math.min(bottom, scissor.y1());
        }
        if (left < right && top < bottom) {
            state.fills.add(new GuiRenderState.Fill(left, top, right, bottom, color));
        }
    }

    public void fakeItem(ItemStack stack, int x, int y) {
    }

    public void blitSprite(RenderPipeline pipeline, TextureAtlasSprite sprite, int x, int y, int width, int height, int color) {
    }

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
