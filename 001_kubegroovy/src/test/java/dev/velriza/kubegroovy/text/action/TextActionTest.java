/*
 * Sends each text action through its stream codec and then applies the decoded copy to a fixed
 * three-line list. It checks both that the round trip gives an equal action and which lines the
 * action leaves.
 */
package dev.velriza.kubegroovy.text.action;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TextActionTest {
    /**
     * Encodes and decodes in one buffer, and applies only the decoded copy, so a codec that drops
     * a field fails both the equality check and the line check.
     */
    private static List<String> apply(TextAction action) {
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        TextAction.STREAM_CODEC.encode(buf, action);
        var decoded = TextAction.STREAM_CODEC.decode(buf);
        assertEquals(action, decoded);

        // Copied into an ArrayList because actions change the list in place, and List.of would be
        // immutable.
        var lines = new ArrayList<Component>(List.of(Component.literal("Stone"), Component.literal("A rock"), Component.literal("Rocky road")));
        decoded.apply(lines);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void everyActionRoundTripsAndChangesTheLinesAsNamed() {
        assertEquals(7, TextAction.MAP.size());
        DynamicTextAction.register("test:upper", lines -> lines.replaceAll(line -> Component.literal(line.getString().toUpperCase())));

        assertEquals(List.of("STONE", "A ROCK", "ROCKY ROAD"), apply(new DynamicTextAction("test:upper")));
        // An id that was never registered leaves the lines unchanged rather than failing.
        assertEquals(List.of("Stone", "A rock", "Rocky road"), apply(new DynamicTextAction("test:none")));
        assertEquals(List.of("Stone", "A rock", "Rocky road", "x", "y"), apply(new AddTextAction(List.of(Component.literal("x"), Component.literal("y")))));
        assertEquals(List.of("Stone", "x", "A rock", "Rocky road"), apply(new InsertTextAction(1, List.of(Component.literal("x")))));
        assertEquals(List.of("Stone", "A rock", "Rocky road", "x"), apply(new InsertTextAction(9, List.of(Component.literal("x")))));
        assertEquals(List.of("Stone", "Rocky road"), apply(new RemoveLineTextAction(1)));
        assertEquals(List.of("Stone", "A rock", "Rocky road"), apply(new RemoveLineTextAction(5)));
        // Removes every line containing "ock", which here is "A rock" and "Rocky road", so only
        // "Stone" remains.
        assertEquals(List.of("Stone"), apply(new RemoveTextTextAction("ock")));
        assertEquals(List.of("Stone", "Rocky road"), apply(new RemoveExactTextTextAction("A rock")));
        // Exact matching means "rock" equals no whole line, so nothing is removed.
        assertEquals(List.of("Stone", "A rock", "Rocky road"), apply(new RemoveExactTextTextAction("rock")));
        assertEquals(List.of(), apply(ClearTextAction.INSTANCE));
    }
}
