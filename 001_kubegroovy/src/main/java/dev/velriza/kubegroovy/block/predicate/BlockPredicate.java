/*
 * Boolean test on a LevelBlock, returning whether it matches.
 */
package dev.velriza.kubegroovy.block.predicate;

import dev.velriza.kubegroovy.level.LevelBlock;

public interface BlockPredicate {
    boolean check(LevelBlock block);
}
