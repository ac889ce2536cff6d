package dev.velriza.kubegroovy.item;

import org.jspecify.annotations.Nullable;

/** What an item builder sets on its item (see {@code ItemKGY}); read by the item tint source. */
public class ItemBehavior {
    public @Nullable ItemTintFunction tint;
}
