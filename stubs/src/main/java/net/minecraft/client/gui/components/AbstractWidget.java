// Stand-in for Minecraft's AbstractWidget: label and state of a widget; it shows its label as a text line.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public abstract class AbstractWidget {
    public boolean active = true;
    protected Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setTooltip(@Nullable Tooltip tooltip) {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.text(Minecraft.getInstance().font, "[" + message.getString() + "]", 0, 0, -1);
    }
}
