// Stand-in for Minecraft's EditBox: a text value with a length limit, a hint and a change responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private @Nullable Component hint;
    private @Nullable Consumer<String> responder;

    /**
     * Font, position and size are ignored, whereas Minecraft's box keeps them for layout and
     * drawing.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public String getValue() {
        return value;
    }

    /** Sets the text (cut to the maximum length) and tells the responder. */
    public void setValue(String value) {
        // No filter is checked first, whereas Minecraft's box leaves its value unchanged when the
        // filter rejects the new text.
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (responder != null) {
            responder.accept(this.value);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        String shown = value.isEmpty() && hint != null ? hint.getString() : value;
        graphics.text(Minecraft.getInstance().font, "[" + shown + "]", 0, 0, -1);
    }
}
