// Stand-in for Minecraft's GameRenderer: holds the render state and the GUI and fog renderers (implements GameRendererKGY directly).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;

import dev.velriza.kubegroovy.core.GameRendererKGY;

import net.minecraft.client.gui.render.GuiRenderer;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.state.GameRenderState;

/**
 * Built from a render target and a GUI scale, which fill its window state, unlike Minecraft's
 * GameRenderer, which is built from the game client.
 */
public class GameRenderer implements GameRendererKGY {
    private final GameRenderState gameRenderState = new GameRenderState();
    private final FogRenderer fogRenderer = new FogRenderer();
    private final GuiRenderer guiRenderer;

    public GameRenderer(RenderTarget target, int guiScale) {
        gameRenderState.windowRenderState.width = target.width;
        gameRenderState.windowRenderState.height = target.height;
        gameRenderState.windowRenderState.guiScale = guiScale;
        guiRenderer = new GuiRenderer(gameRenderState.guiRenderState, target, gameRenderState.windowRenderState);
    }

    public GameRenderState getGameRenderState() {
        return gameRenderState;
    }

    @Override
    public GuiRenderer kgy$getGuiRenderer() {
        return guiRenderer;
    }

    @Override
    public FogRenderer kgy$getFogRenderer() {
        return fogRenderer;
    }
}
