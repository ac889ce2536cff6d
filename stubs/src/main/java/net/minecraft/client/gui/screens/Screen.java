// Stand-in for Minecraft's Screen: title, size, widgets, and the init/tick/extract/close hooks the stand-in Minecraft drives.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called by {@link Minecraft#setScreen}: sizes the screen, drops its widgets and calls {@link #init()}. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() {
        return children;
    }

    /**
     * Does nothing here, whereas Minecraft's screen gives the widget keyboard focus.
     */
    protected void setInitialFocus(AbstractWidget widget) {
    }

    public boolean isPauseScreen() {
        return true;
    }

    public void tick() {
    }

    /**
     * Draws nothing here, whereas Minecraft blurs the world behind the screen.
     */
    protected void extractBlurredBackground(GuiGraphicsExtractor graphics) {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBlurredBackground(graphics);
        for (AbstractWidget widget : List.copyOf(children)) {
            widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }
    }

    public void removed() {
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
