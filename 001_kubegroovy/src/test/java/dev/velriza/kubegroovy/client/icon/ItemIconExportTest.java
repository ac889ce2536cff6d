/*
 * Tests the icon exporter: the batch layout on the screen, scale clamping, tag path containment,
 * and a full export run that writes PNGs while client ticks are pumped.
 */
package dev.velriza.kubegroovy.client.icon;

import com.mojang.blaze3d.platform.NativeImage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ItemIconExportTest {
    @Test
    void batchFitsAtMostEightColumnsAndSixtyFourIcons() {
        // An 854 by 480 screen with 32-pixel icons is capped at 8 columns and 64 icons.
        var batch = IconExportBatch.fit(854, 480, 32);
        assertEquals(8, batch.columns());
        assertEquals(64, batch.capacity());
        // Index 9 in 8 columns is column 1, row 1, so both offsets are 1 × 32 = 32.
        assertEquals(32, batch.pixelX(9));
        assertEquals(32, batch.pixelY(9));
        // Indices outside 0 to 63 throw.
        assertThrows(IndexOutOfBoundsException.class, () -> batch.pixelX(64));
        assertThrows(IndexOutOfBoundsException.class, () -> batch.pixelY(-1));
        // A 20-pixel width holds no 32-pixel column, so the capacity is 0.
        assertEquals(0, IconExportBatch.fit(20, 480, 32).capacity());
        assertThrows(IllegalArgumentException.class, () -> IconExportBatch.fit(854, 480, 0));
    }

    @Test
    void scalesAreClampedAndRenderedAtTheSmallestCoveringGuiScale() {
        // Scales are clamped to the range 1 through 128.
        assertEquals(1, ItemIconExporter.clampScale(0));
        assertEquals(128, ItemIconExporter.clampScale(500));
        assertEquals(32, ItemIconExporter.clampScale(32));
        // The GUI scale is the smallest one whose 16-pixel item covers the size: 17 needs 2 (32
        // pixels), and 128 needs 8.
        assertEquals(1, ItemIconExporter.renderGuiScale(16));
        assertEquals(2, ItemIconExporter.renderGuiScale(17));
        assertEquals(8, ItemIconExporter.renderGuiScale(128));
    }

    @Test
    void tagPathMayNotEscapeTheOutputFolder(@TempDir Path dir) {
        var inside = new ItemIconExporter.TagEntry(Identifier.fromNamespaceAndPath("minecraft", "logs"), ItemIconExporter.TagType.BLOCK, List.of());
        assertEquals(dir.resolve("tags/block/minecraft/logs.png"), ItemIconExporter.tagResolve(dir, inside));
        // An id path with .. segments would resolve outside dir, so it must be refused.
        var escaping = new ItemIconExporter.TagEntry(Identifier.fromNamespaceAndPath("minecraft", "../../../../evil"), ItemIconExporter.TagType.ITEM, List.of());
        assertThrows(IllegalArgumentException.class, () -> ItemIconExporter.tagResolve(dir, escaping));
    }

    @Test
    void exportWritesOneKeyedPngPerEntryAndRefusesASecondRun(@TempDir Path dir) throws Exception {
        // A null argument collects every entry, while "other" collects none.
        var entries = ItemIconExporter.collectAllEntries(null);
        var tags = ItemIconExporter.collectTagEntries(null);
        List<String> feedback = new CopyOnWriteArrayList<>();
        var result = new AtomicReference<ItemIconExportScreen.Result>();
        ItemIconExportScreen.export(entries, tags, dir, 32, text -> feedback.add(text.getString()), result::set);
        // Started while the first one is running, this second export must be refused with a
        // feedback message and no result.
        ItemIconExportScreen.export(entries, tags, dir, 32, text -> feedback.add(text.getString()), null);

        var mc = Minecraft.getInstance();
        // Ticks are pumped for up to 20 seconds, until the result callback fires.
        for (long end = System.currentTimeMillis() + 20_000; result.get() == null && System.currentTimeMillis() < end; ) {
            mc.runTick();
            Thread.sleep(1);
        }

        assertNotNull(result.get(), "export finished");
        assertEquals(entries.size() + tags.size(), result.get().exported());
        assertEquals(0, result.get().failed());
        assertTrue(feedback.contains("Icon export already running!"), feedback.toString());
        try (var icon = NativeImage.read(Files.newInputStream(dir.resolve("item/minecraft/stone.png")))) {
            assertEquals(32, icon.getWidth());
            // Pixel (5, 5) of the stone icon must be fully transparent where the key colour was.
            assertEquals(0, icon.getPixel(5, 5), "the keyed background is transparent");
        }
        assertTrue(Files.isRegularFile(dir.resolve("fluid/minecraft/water.png")));
        assertTrue(Files.isRegularFile(dir.resolve("tags/item/minecraft/stone_tool_materials.png")));
        // The render target still holds the key colour fill at its first pixel.
        assertEquals(0xFF_12_FE_34, mc.getMainRenderTarget().pixels[0], "fill painted the key colour behind the first icon");
        // No screen is left open after the export.
        assertEquals(null, mc.screen);
        assertTrue(ItemIconExporter.collectAllEntries("other").isEmpty() && ItemIconExporter.collectTagEntries("other").isEmpty());
    }
}
