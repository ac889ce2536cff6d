// Stand-in for Minecraft's GuiRenderState: the fills (in GUI coordinates) and the text lines of the frame being extracted.
package net.minecraft.client.gui.render.state;

import java.util.ArrayList;
import java.util.List;

public class GuiRenderState {
    public final List<Fill> fills = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();

    public void reset() {
        fills.clear();
        texts.clear();
    }

    /** A rectangle from (x0, y0) inclusive to (x1, y1) exclusive, in GUI coordinates, ARGB colour. */
    public record Fill(int x0, int y0, int x1, int y1, int color) {
    }
}
