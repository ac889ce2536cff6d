// Stand-in for Minecraft's AbstractWidget: position, label and state of a widget; it shows its label as a text line.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public abstract class AbstractWidget {
    public boolean active = true;
    public boolean visible = true;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected Component message;
    private @Nullable Tooltip tooltip;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setTooltip(@Nullable Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        if (visible) {
            graphics.text(Minecraft.getInstance().font, "[" + message.getString() + "]", x, y, -1);
        }
    }
}
