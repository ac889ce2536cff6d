/*
 * Tooltip action that drops the lines equal to one fixed string, and is serialized as just that
 * string.
 */
package dev.velriza.kubegroovy.text.action;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Removes every line whose text is exactly {@code text}. */
public record RemoveExactTextTextAction(String text) implements TextAction {
    public static final TooltipActionType<RemoveExactTextTextAction> TYPE = new TooltipActionType<>(5, TextActionCodecs.STRING.map(RemoveExactTextTextAction::new, RemoveExactTextTextAction::text));

    @Override
    public TooltipActionType<?> type() {
        return TYPE;
    }

    @Override
    public void apply(List<Component> components) {
        // getString flattens each line to plain text, so styling is ignored and the match is
        // case-sensitive.
        components.removeIf(line -> line.getString().equals(text));
    }
}
