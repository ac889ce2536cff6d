/*
 * Opaque RGB color: alpha is always forced to full. The TextColor form is built on first request
 * and then reused.
 */
package dev.velriza.kubegroovy.color;

import net.minecraft.network.chat.TextColor;

import org.jspecify.annotations.Nullable;

public class SimpleColor implements KubeColor {
    public static final SimpleColor BLACK = new SimpleColor(0xFF000000);
    public static final SimpleColor WHITE = new SimpleColor(0xFFFFFFFF);

    private final int value;

    private @Nullable TextColor textColor;

    public SimpleColor(int v) {
        // The OR sets the top byte, so 0x123456 is stored as 0xFF123456, and any alpha passed in
        // is replaced by 0xFF.
        this.value = 0xFF000000 | v;
    }

    @Override
    public int kgy$getARGB() {
        return value;
    }

    @Override
    public String kgy$toHexString() {
        // Only the RGB part is printed, padded to at least six uppercase hex digits.
        return String.format("#%06X", kgy$getRGB());
    }

    @Override
    public String toString() {
        return kgy$toHexString();
    }

    @Override
    public TextColor kgy$createTextColor() {
        // Lazily created and cached, so repeated calls return the same TextColor instance.
        if (textColor == null) {
            textColor = TextColor.fromRgb(kgy$getRGB());
        }
        return textColor;
    }
}
