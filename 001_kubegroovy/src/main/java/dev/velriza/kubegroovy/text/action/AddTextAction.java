/*
 * A tooltip action that appends its fixed lines at the end; it travels as type id 1, with only its
 * line list encoded.
 */
package dev.velriza.kubegroovy.text.action;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Adds lines after the tooltip's last line. */
public record AddTextAction(List<Component> lines) implements TextAction {
    public static final TooltipActionType<AddTextAction> TYPE = new TooltipActionType<>(1, TextActionCodecs.LINES.map(AddTextAction::new, AddTextAction::lines));

    @Override
    public TooltipActionType<?> type() {
        return TYPE;
    }

    @Override
    public void apply(List<Component> components) {
        components.addAll(lines);
    }
}
