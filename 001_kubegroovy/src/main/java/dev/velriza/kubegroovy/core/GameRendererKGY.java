package dev.velriza.kubegroovy.core;

import net.minecraft.client.gui.render.GuiRenderer;
import net.minecraft.client.renderer.fog.FogRenderer;

/**
 * The game renderer's GUI and fog renderers, which the icon exporter drives directly to render a batch of icons.
 */
public interface GameRendererKGY {
    GuiRenderer kgy$getGuiRenderer();

    FogRenderer kgy$getFogRenderer();
}
