/*
 * A tooltip action that drops one line by index, sent as type id 3 with just the int.
 */
package dev.velriza.kubegroovy.text.action;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Removes line {@code line}, if the tooltip has it. */
public record RemoveLineTextAction(int line) implements TextAction {
    public static final TooltipActionType<RemoveLineTextAction> TYPE = new TooltipActionType<>(3, TextActionCodecs.INT.map(RemoveLineTextAction::new, RemoveLineTextAction::line));

    @Override
    public TooltipActionType<?> type() {
        return TYPE;
    }

    @Override
    public void apply(List<Component> components) {
        // Indices that are negative, or at or past the size, do nothing instead of throwing.
        if (line >= 0 && line < components.size()) {
            components.remove(line);
        }
    }
}
