/*
 * Exercises color values and the item and fluid tint sources built on them. SimpleColor reports
 * opaque ARGB and NoColor reports zero. The item tint source is decoded from JSON with a tint
 * index; it asks the item's behaviour first, then the tint of the block that a block item places,
 * and otherwise gives -1. The fluid wrapper is checked for bucket, fixed and in-world colors, with
 * -1 where it has no answer.
 */
package dev.velriza.kubegroovy.color;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dev.velriza.kubegroovy.block.BlockTintFunction;
import dev.velriza.kubegroovy.client.FluidTintFunctionWrapper;
import dev.velriza.kubegroovy.client.ItemTintFunctionWrapper;
import dev.velriza.kubegroovy.item.ItemBehavior;

import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ColorTintTest {
    @Test
    void colorsGiveTheirValues() {
        var color = new SimpleColor(0x12AB34);
        // The RGB value gains full alpha on the ARGB side, so 0x12AB34 becomes 0xFF12AB34, while
        // the hex string and serialized form keep only the six RGB digits.
        assertEquals(0xFF12AB34, color.kgy$getARGB());
        assertEquals(0x12AB34, color.kgy$getRGB());
        assertEquals("#12AB34", color.kgy$toHexString());
        assertEquals("#12AB34", color.kgy$serialize());
        assertEquals(TextColor.fromRgb(0x12AB34), color.kgy$createTextColor());

        var none = new NoColor();
        assertEquals(0, none.kgy$getARGB());
        // No color is fully transparent: ARGB 0, and the hex string shows all eight digits, yet it
        // serializes as the word "none" rather than as hex.
        assertEquals("#00000000", none.kgy$toHexString());
        assertEquals("none", none.kgy$serialize());
    }

    @Test
    void itemTintSourceDecodedFromJsonTintsByBehaviourThenBlock() {
        new RegisterColorHandlersEvent.ItemTintSources().register(Identifier.fromNamespaceAndPath("kubegroovy", "tint_function"), ItemTintFunctionWrapper.CODEC);
        // The tint index 1 in this JSON is the index passed to each tint function below.
        var source = ItemTintSources.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"type\":\"kubegroovy:tint_function\",\"index\":1}")).getOrThrow();

        var item = new Item();
        var behavior = new ItemBehavior();
        // The tint answers only index 1, the index from the JSON; any other index gets null.
        behavior.tint = (stack, index) -> index == 1 ? new SimpleColor(0x0000FF) : null;
        item.kgy$setItemBehavior(behavior);
        assertEquals(0xFF0000FF, source.calculate(new ItemStack(item), null, null));

        var block = new Block();
        block.kgy$setTintFunction(new BlockTintFunction.Fixed(new SimpleColor(0x00FF00)));
        var blockItem = new BlockItem(block);
        // The block item's behaviour has no tint, so the color falls through to the block's fixed
        // tint, 0x00FF00 read back as 0xFF00FF00.
        blockItem.kgy$setItemBehavior(new ItemBehavior());
        assertEquals(0xFF00FF00, source.calculate(new ItemStack(blockItem), null, null));

        // A plain item with no behaviour tint and no block gives -1, which is 0xFFFFFFFF.
        assertEquals(-1, source.calculate(new ItemStack(new Item()), null, null));
    }

    @Test
    void fluidTintSourceGivesBucketFixedAndInWorldColors() {
        var red = new SimpleColor(0xFF0000);
        var water = Fluids.WATER.defaultFluidState();
        var level = new ClientLevel(Level.OVERWORLD);
        // Needs a position: it gives null without one, and otherwise a color whose RGB value is
        // the x coordinate.
        BlockTintFunction inWorld = (state, lvl, pos, index) -> pos == null ? null : new SimpleColor(pos.getX());

        // The third argument is an explicit bucket color, and colorAsStack uses it even though the
        // in-world function gives null without a position.
        assertEquals(0xFFFF0000, new FluidTintFunctionWrapper(inWorld, 0, red).colorAsStack(new FluidStack(Fluids.WATER, 1000)));
        var fixed = new FluidTintFunctionWrapper(new BlockTintFunction.Fixed(red), 0, null);
        assertEquals(0xFFFF0000, fixed.colorAsStack(new FluidStack(Fluids.WATER, 1000)));
        assertEquals(0xFFFF0000, fixed.color(water));

        var wrapper = new FluidTintFunctionWrapper(inWorld, 0, null);
        // x = 0x42 goes through as RGB 0x000042 and comes back with full alpha as 0xFF000042.
        assertEquals(0xFF000042, wrapper.colorInWorld(water, water.createLegacyBlock(), level, new BlockPos(0x42, 0, 0)));
        // With no bucket color and a position-dependent function, both the stack color and the
        // plain state color fall back to -1.
        assertEquals(-1, wrapper.colorAsStack(new FluidStack(Fluids.WATER, 1000)));
        assertEquals(-1, wrapper.color(water));
    }
}
