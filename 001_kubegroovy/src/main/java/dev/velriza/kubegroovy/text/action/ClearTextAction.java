/*
 * A stateless tooltip action that empties the line list; as a single enum constant it needs no
 * payload, so only its type id 6 identifies it.
 */
package dev.velriza.kubegroovy.text.action;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;

/** Removes every line. */
public enum ClearTextAction implements TextAction {
    INSTANCE;

    public static final TooltipActionType<ClearTextAction> TYPE = new TooltipActionType<>(6, new StreamCodec<RegistryFriendlyByteBuf, ClearTextAction>() {
        @Override
        public ClearTextAction decode(RegistryFriendlyByteBuf buf) {
            // Decode reads no bytes and always gives the one instance, matching encode, which
            // writes none.
            return INSTANCE;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, ClearTextAction value) {
        }
    });

    @Override
    public TooltipActionType<?> type() {
        return TYPE;
    }

    @Override
    public void apply(List<Component> components) {
        components.clear();
    }
}
