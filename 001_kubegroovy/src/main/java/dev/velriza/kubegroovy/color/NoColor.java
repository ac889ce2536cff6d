/*
 * Represents "no color": every numeric form is zero, and the color serializes as the word none
 * instead of a hex value.
 */
package dev.velriza.kubegroovy.color;

import net.minecraft.network.chat.TextColor;

public final class NoColor implements KubeColor {
    /**
     * Text colors carry only RGB, so the zero value here renders as black.
     */
    private static final TextColor TEXT_COLOR = TextColor.fromRgb(0);

    @Override
    public int kgy$getARGB() {
        return 0;
    }

    @Override
    public int kgy$getRGB() {
        return 0;
    }

    @Override
    public String kgy$toHexString() {
        return "#00000000";
    }

    @Override
    public String kgy$serialize() {
        return "none";
    }

    @Override
    public TextColor kgy$createTextColor() {
        return TEXT_COLOR;
    }
}
