/*
 * Checks that building a block entity type builds its block, ties validity to that block's states,
 * reuses the block, and dispatches entity events by id.
 */
package dev.velriza.kubegroovy.block.entity;

import dev.velriza.kubegroovy.registry.BuilderBase;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BlockEntityBuilderTest {
    @Test
    void createObjectBuildsTheBlockFirstAndMakesKubeBlockEntities() {
        var blockBuilder = new BuilderBase<Block>(Identifier.parse("test:machine")) {
            @Override
            public Block createObject() {
                return new Block();
            }
        };
        var info = new BlockEntityInfo(blockBuilder);
        var type = new BlockEntityBuilder(Identifier.parse("test:machine"), info).createObject();

        // createObject on the entity builder must already have built the block.
        var block = blockBuilder.get();
        assertNotNull(block);
        assertSame(type, info.entityType);
        assertTrue(type.isValid(block.defaultBlockState()));
        // A state from a different Block instance is rejected.
        assertFalse(type.isValid(new Block().defaultBlockState()));

        var second = new BlockEntityBuilder(Identifier.parse("test:other"), new BlockEntityInfo(blockBuilder)).createObject();
        // A second entity builder over the same block builder reuses the built block rather than
        // making another.
        assertSame(block, blockBuilder.get());
        assertTrue(second.isValid(block.defaultBlockState()));

        var entity = assertInstanceOf(KubeBlockEntity.class, type.create(new BlockPos(1, 2, 3), block.defaultBlockState()));
        assertSame(type, entity.getType());
        var events = new StringBuilder();
        // A handler for event id 4 records whether it got this entity, and the value it got.
        info.eventHandler(4, (be, value) -> events.append(be == entity).append(value));
        assertTrue(entity.triggerEvent(4, 9));
        // triggerEvent reports false for an id with no handler, so the log ends as "true9".
        assertFalse(entity.triggerEvent(5, 9));
        assertEquals("true9", events.toString());
    }
}
