/*
 * Makes Minecraft's TextColor a KubeColor by reading its stored color value and reaching its
 * serialize method through an invoker.
 */
package dev.velriza.kubegroovy.core.mixin;

import dev.velriza.kubegroovy.color.KubeColor;

import net.minecraft.network.chat.TextColor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(TextColor.class)
public abstract class TextColorMixin implements KubeColor {

    @Shadow
    @Final
    private int value;

    @Override
    public int kgy$getARGB() {
        // The alpha bits are forced to fully opaque. For example, 0x00FF8800 becomes 0xFFFF8800.
        return 0xFF000000 | value;
    }

    @Override
    public int kgy$getRGB() {
        return value;
    }

    @Invoker("serialize")
    @Override
    public abstract String kgy$serialize();
}
