/*
 * Builds the file layout and the entry lists for exporting item, fluid and tag icons as PNG files.
 * The collect methods walk the built-in item, fluid and block registries, keep only ids in an
 * optional namespace, and wrap each survivor in an entry. The resolve methods then map each entry
 * to a file under an output directory named after the scale. Tag files also pass a containment
 * check, so a tag id cannot place a file outside that directory.
 */
package dev.velriza.kubegroovy.client.icon;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jspecify.annotations.Nullable;

public class ItemIconExporter {
    public static final int DEFAULT_SCALE = 32;
    public static final int MIN_SCALE = 1;
    public static final int MAX_SCALE = 128;

    private ItemIconExporter() {}

    /**
     * Limits a requested icon size to 1..128 pixels, so 0 becomes 1 and 500 becomes 128.
     */
    public static int clampScale(int scale) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
    }

    // smallest whole GUI scale whose 16px item size covers the requested pixel size
    public static int renderGuiScale(int scale) {
        // Adding 15 before the integer division rounds up: 32 gives 47/16 = 2, 17 gives 32/16 = 2,
        // and 16 gives 31/16 = 1. The outer max keeps a zero or negative scale at 1, since 0 gives
        // 15/16 = 0.
        return Math.max(1, (scale + 15) / 16);
    }

    public static Path relativePath(Identifier id) {
        // Items land at item/<namespace>/<path>.png, so an id's path segments become nested
        // folders.
        return Path.of("item", id.getNamespace(), id.getPath() + ".png");
    }

    public static Path fluidRelativePath(Identifier id) {
        return Path.of("fluid", id.getNamespace(), id.getPath() + ".png");
    }

    public static Path tagRelativePath(TagEntry entry) {
        return Path.of("tags", entry.type().directory(), entry.id().getNamespace(), entry.id().getPath() + ".png");
    }

    public static Path resolve(Path dir, Identifier id) {
        return dir.resolve(relativePath(id));
    }

    public static Path fluidResolve(Path dir, Identifier id) {
        return dir.resolve(fluidRelativePath(id));
    }

    public static Path tagResolve(Path dir, TagEntry entry) {
        // Both the root and the result are normalized so that ".." segments in the tag id are
        // collapsed before the prefix test; without that, startsWith would compare the raw
        // segments and miss an escape.
        Path root = dir.normalize();
        Path file = root.resolve(tagRelativePath(entry)).normalize();
        // guard against the tag id escaping the output dir
        if (!file.startsWith(root)) {
            throw new IllegalArgumentException("Tag icon path escapes output directory: " + entry.id());
        }
        return file;
    }

    public static Path resolve(Path dir, ItemIconExportScreen.ExportEntry entry) {
        // The switch has no default, so its two cases must cover every ExportEntry kind; a new
        // kind of entry needs its own case here.
        return switch (entry) {
            case ItemIconExportScreen.FluidEntry fluid -> fluidResolve(dir, fluid.id());
            case ItemIconExportScreen.Entry item -> resolve(dir, item.id());
        };
    }

    public static Path outputDir(Path exportRoot, int scale) {
        // A scale of 32 gives the folder icons-32, so exports at different sizes never overwrite
        // each other.
        return exportRoot.resolve("icons-" + scale);
    }

    /**
     * A null namespace keeps every item, in registry iteration order.
     */
    public static List<ItemIconExportScreen.Entry> collectEntries(@Nullable String namespace) {
        var entries = new ArrayList<ItemIconExportScreen.Entry>();
        for (var item : BuiltInRegistries.ITEM) {
            Identifier id = BuiltInRegistries.ITEM.getKey(item);
            if (namespace != null && !id.getNamespace().equals(namespace)) {
                continue;
            }
            ItemStack stack = item.getDefaultInstance();
            // Items whose default stack is empty, such as air, have nothing to draw and are
            // dropped.
            if (stack.isEmpty()) {
                continue;
            }
            entries.add(new ItemIconExportScreen.Entry(id, stack));
        }
        return entries;
    }

    public static List<ItemIconExportScreen.FluidEntry> collectFluidEntries(@Nullable String namespace) {
        var entries = new ArrayList<ItemIconExportScreen.FluidEntry>();
        for (var fluid : BuiltInRegistries.FLUID) {
            // The empty fluid is skipped up front because it has no icon to render.
            if (fluid == Fluids.EMPTY) {
                continue;
            }
            Identifier id = BuiltInRegistries.FLUID.getKey(fluid);
            if (namespace != null && !id.getNamespace().equals(namespace)) {
                continue;
            }
            // Each fluid is shown as a 1000-unit stack, one bucket in NeoForge's millibucket
            // units; the isEmpty check still drops any stack the library treats as empty.
            FluidStack stack = new FluidStack(fluid, 1000);
            if (stack.isEmpty()) {
                continue;
            }
            entries.add(new ItemIconExportScreen.FluidEntry(id, stack));
        }
        return entries;
    }

    public static List<ItemIconExportScreen.ExportEntry> collectAllEntries(@Nullable String namespace) {
        // Items come before fluids in the combined list.
        var entries = new ArrayList<ItemIconExportScreen.ExportEntry>();
        entries.addAll(collectEntries(namespace));
        entries.addAll(collectFluidEntries(namespace));
        return entries;
    }

    public enum TagType {
        ITEM("item"),
        FLUID("fluid"),
        BLOCK("block");

        private final String directory;

        TagType(String directory) {
            this.directory = directory;
        }

        public String directory() {
            return directory;
        }
    }

    /**
     * The compact constructor replaces members with an unmodifiable copy, so later changes to the
     * caller's list do not show up in the entry.
     */
    public record TagEntry(Identifier id, TagType type, List<Identifier> members) {
        public TagEntry {
            members = List.copyOf(members);
        }
    }

    public static List<TagEntry> collectTagEntries(@Nullable String namespace) {
        var entries = new ArrayList<TagEntry>();
        entries.addAll(collectTagEntries(BuiltInRegistries.ITEM, TagType.ITEM, namespace, BuiltInRegistries.ITEM::getKey));
        entries.addAll(collectTagEntries(BuiltInRegistries.FLUID, TagType.FLUID, namespace, BuiltInRegistries.FLUID::getKey));
        // Block tags have no item ids of their own, so their members are translated through each
        // block's item.
        entries.addAll(collectTagEntries(BuiltInRegistries.BLOCK, TagType.BLOCK, namespace, ItemIconExporter::blockItemId));
        return entries;
    }

    // block tag members are identified by their item, blocks without one are skipped
    private static @Nullable Identifier blockItemId(Block block) {
        var item = block.asItem();
        // A block whose item is air has no item form and yields null, which the generic collector
        // drops.
        return item == Items.AIR ? null : BuiltInRegistries.ITEM.getKey(item);
    }

    private static <T> List<TagEntry> collectTagEntries(Registry<T> registry, TagType type, @Nullable String namespace,
            Function<T, @Nullable Identifier> memberId) {
        var entries = new ArrayList<TagEntry>();
        // The namespace filter tests the tag's own id, not its members, so a tag from one
        // namespace may list members from others.
        for (var tag : registry.getTags().toList()) {
            Identifier id = tag.key().location();
            if (namespace != null && !id.getNamespace().equals(namespace)) {
                continue;
            }
            var members = new ArrayList<Identifier>();
            for (var holder : tag) {
                Identifier candidate = memberId.apply(holder.value());
                // Members the mapper turns into null are left out, but the tag itself is still
                // added, possibly with an empty member list.
                if (candidate != null) {
                    members.add(candidate);
                }
            }
            entries.add(new TagEntry(id, type, members));
        }
        return entries;
    }
}
