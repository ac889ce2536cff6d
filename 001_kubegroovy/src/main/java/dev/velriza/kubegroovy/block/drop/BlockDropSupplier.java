/*
 * Supplies a block's drops; NO_DROPS always returns BlockDrops.EMPTY.
 */
package dev.velriza.kubegroovy.block.drop;

public interface BlockDropSupplier {

    BlockDropSupplier NO_DROPS = () -> BlockDrops.EMPTY;

    BlockDrops get();
}
