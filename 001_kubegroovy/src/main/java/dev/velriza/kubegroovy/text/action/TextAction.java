/*
 * Tooltip text actions, with a registry of their types by numeric id and a network codec that
 * prefixes each action's body with that id.
 */
package dev.velriza.kubegroovy.text.action;

import dev.velriza.kubegroovy.util.Cast;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;

public interface TextAction {
    /**
     * Collectors.toMap throws IllegalStateException during class initialisation if two types share
     * an id.
     */
    Map<Integer, TooltipActionType<?>> MAP = Stream.<TooltipActionType<?>>of(
            DynamicTextAction.TYPE,
            AddTextAction.TYPE,
            InsertTextAction.TYPE,
            RemoveLineTextAction.TYPE,
            RemoveTextTextAction.TYPE,
            RemoveExactTextTextAction.TYPE,
            ClearTextAction.TYPE
    ).collect(Collectors.toMap(TooltipActionType::type, Function.identity()));

    StreamCodec<RegistryFriendlyByteBuf, TextAction> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public TextAction decode(RegistryFriendlyByteBuf buf) {
            // readByte sign-extends, so only ids 0 to 127 round-trip: 200 is written as one byte
            // and read back as -56. An id missing from MAP makes get return null, and decoding
            // then throws NullPointerException.
            int id = buf.readByte();
            return MAP.get(id).streamCodec().decode(buf);
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, TextAction value) {
            buf.writeByte(value.type().type());
            value.type().streamCodec().encode(buf, Cast.to(value));
        }
    };

    TooltipActionType<?> type();

    void apply(List<Component> components);

}
