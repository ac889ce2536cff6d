// Stand-in for Minecraft's TextColor: an RGB text colour (TextColorMixin makes it a KubeColor).
package net.minecraft.network.chat;

/**
 * serialize always gives #RRGGBB hex, never the colour names Minecraft's can give.
 */
public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value;
    }

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb & 0xFFFFFF);
    }

    public String serialize() {
        return String.format("#%06X", value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextColor other && value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return serialize();
    }
}
