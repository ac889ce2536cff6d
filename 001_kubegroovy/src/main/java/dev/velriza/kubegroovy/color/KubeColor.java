package dev.velriza.kubegroovy.color;

import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.minecraft.network.chat.TextColor;

/** A colour scripts can pass around: {@code SimpleColor}, {@code NoColor}, and Minecraft's {@code TextColor}. */
@RemapPrefixForGY("kgy$")
public interface KubeColor {
    int kgy$getARGB();

    default int kgy$getRGB() {
        return kgy$getARGB() & 0xFFFFFF;
    }

    default String kgy$toHexString() {
        return String.format("#%08X", kgy$getARGB());
    }

    default String kgy$serialize() {
        return kgy$toHexString();
    }

    default TextColor kgy$createTextColor() {
        return TextColor.fromRgb(kgy$getRGB());
    }
}
