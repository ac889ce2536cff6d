// Stand-in for Minecraft's Component (chat text): holds plain text only.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }
}
