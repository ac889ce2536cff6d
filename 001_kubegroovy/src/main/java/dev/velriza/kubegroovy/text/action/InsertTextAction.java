/*
 * A tooltip action that inserts lines at an index, encoded as type id 2 with the index as a
 * four-byte int followed by the line list.
 */
package dev.velriza.kubegroovy.text.action;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;

/** Inserts lines before line {@code line} (after the last line when there are fewer). */
public record InsertTextAction(int line, List<Component> lines) implements TextAction {
    public static final TooltipActionType<InsertTextAction> TYPE = new TooltipActionType<>(2, new StreamCodec<RegistryFriendlyByteBuf, InsertTextAction>() {
        // Decode must read the fields in the order encode writes them, index first and then lines,
        // or the stream gets out of step.
        @Override
        public InsertTextAction decode(RegistryFriendlyByteBuf buf) {
            return new InsertTextAction(TextActionCodecs.INT.decode(buf), TextActionCodecs.LINES.decode(buf));
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, InsertTextAction value) {
            TextActionCodecs.INT.encode(buf, value.line);
            TextActionCodecs.LINES.encode(buf, value.lines);
        }
    });

    @Override
    public TooltipActionType<?> type() {
        return TYPE;
    }

    @Override
    public void apply(List<Component> components) {
        components.addAll(Math.min(line, components.size()), lines);
    }
}
