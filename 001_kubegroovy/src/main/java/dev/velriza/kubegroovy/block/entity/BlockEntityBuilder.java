/*
 * Builds a block entity type bound to the block from the shared info object, and writes the
 * created type back into that info.
 */
package dev.velriza.kubegroovy.block.entity;

import dev.velriza.kubegroovy.registry.BuilderBase;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityBuilder extends BuilderBase<BlockEntityType<?>> {

    protected BlockEntityInfo info;

    public BlockEntityBuilder(Identifier id, BlockEntityInfo info) {
        super(id);
        this.info = info;
    }

    public final BlockEntityInfo kgy$getInfo() {
        return info;
    }

    @Override
    public BlockEntityType<?> createObject() {
        var block = info.blockBuilder.get();

        // When the block builder's get returns null, the block is created here from the builder,
        // so the type always has a block to bind to.
        if (block == null) {
            block = info.blockBuilder.createTransformedObject();
        }

        // The type is stored on the shared info as well as returned, and each new block entity is
        // made through info.createBlockEntity.
        info.entityType = new BlockEntityType<>(info::createBlockEntity, block);
        return info.entityType;
    }
}
