// Stand-in for Minecraft's FormattedCharSequence: a piece of text ready to draw; holds its plain text.
package net.minecraft.util;

public interface FormattedCharSequence {
    String getString();

    static FormattedCharSequence forward(String text) {
        return () -> text;
    }
}
