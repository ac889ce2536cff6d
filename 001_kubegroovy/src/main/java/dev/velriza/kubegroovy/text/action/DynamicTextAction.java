/*
 * A tooltip action that carries only a handler id (type id 0). At apply time each side looks the
 * id up in its own static table, so the resulting lines depend on what was registered on that
 * side.
 */
package dev.velriza.kubegroovy.text.action;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

/** Lets the handler registered on this side under {@code id} change the lines when the tooltip is shown. */
public record DynamicTextAction(String id) implements TextAction {
    public static final TooltipActionType<DynamicTextAction> TYPE = new TooltipActionType<>(0, TextActionCodecs.STRING.map(DynamicTextAction::new, DynamicTextAction::id));

    /**
     * Concurrent, since registration and tooltip rendering may run on different threads;
     * registering an id again replaces its handler.
     */
    private static final Map<String, Consumer<List<Component>>> HANDLERS = new ConcurrentHashMap<>();

    public static void register(String id, Consumer<List<Component>> handler) {
        HANDLERS.put(id, handler);
    }

    @Override
    public TooltipActionType<?> type() {
        return TYPE;
    }

    @Override
    public void apply(List<Component> components) {
        var handler = HANDLERS.get(id);
        // An id with no handler here leaves the lines untouched.
        if (handler != null) {
            handler.accept(components);
        }
    }
}
