/*
 * Functional test on a block entity's data tag, which may be null.
 */
package dev.velriza.kubegroovy.block.predicate;

import net.minecraft.nbt.CompoundTag;

import org.jspecify.annotations.Nullable;

@FunctionalInterface
public interface BlockEntityPredicateDataCheck {

    boolean checkData(@Nullable CompoundTag data);
}
