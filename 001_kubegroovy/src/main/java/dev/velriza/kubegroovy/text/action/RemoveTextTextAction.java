/*
 * Tooltip action that drops the lines containing one fixed string, and is serialized as just that
 * string.
 */
package dev.velriza.kubegroovy.text.action;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Removes every line whose text contains {@code text}. */
public record RemoveTextTextAction(String text) implements TextAction {
    public static final TooltipActionType<RemoveTextTextAction> TYPE = new TooltipActionType<>(4, TextActionCodecs.STRING.map(RemoveTextTextAction::new, RemoveTextTextAction::text));

    @Override
    public TooltipActionType<?> type() {
        return TYPE;
    }

    @Override
    public void apply(List<Component> components) {
        // Matching is case-sensitive on the flattened plain text, and an empty text removes every
        // line.
        components.removeIf(line -> line.getString().contains(text));
    }
}
