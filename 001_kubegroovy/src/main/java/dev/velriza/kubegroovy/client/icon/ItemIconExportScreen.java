/*
 * Runs the export as a screen whose per-frame render hook acts as the scheduler. Each frame it
 * does one of three things: it waits on outstanding captures, it draws one batch of queued entries
 * into the main render target at an enlarged GUI scale and requests a screenshot, or, once no
 * entries or captures remain, it composes a time-boxed share of the tag icons. Screenshot
 * callbacks pass the image to saveBatch on the I/O pool, which writes one downsampled PNG per cell
 * and posts completeBatch back to the client thread to settle the counters. The finished flag is
 * shared with those callbacks so that late work is dropped. The export ends through finish,
 * whether it succeeds, stalls, has no room to draw, or the screen is removed.
 */
package dev.velriza.kubegroovy.client.icon;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

import dev.velriza.kubegroovy.KubeGroovy;
import dev.velriza.kubegroovy.KubeGroovyPaths;
import dev.velriza.kubegroovy.core.GameRendererKGY;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.state.WindowRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.Util;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.client.fluid.FluidTintSource;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jspecify.annotations.Nullable;

/**
 * Screen that exports item and fluid icons.
 *
 * <p>Icons are rendered in batches onto the main render target, captured with a screenshot and
 * split into per-icon PNGs on the I/O pool. At most two captured batches are pending at a time.
 * Once all icons are done, tag icons are composed from the saved base icons with a tag badge.</p>
 */
public class ItemIconExportScreen extends Screen {

    /** Key colour drawn behind each icon and turned back to transparent when saving. */
    private static final int BACKGROUND_COLOR = 0xFF_12_FE_34;
    /** Maximum number of captured batches waiting to be saved. */
    private static final int MAX_PENDING_BATCHES = 2;
    /** Time budget per frame for composing tag icons. */
    private static final long TAG_FRAME_BUDGET_NANOS = 4_000_000L;
    /** Time without completed batches before the remaining work is failed. */
    private static final long STALL_TIMEOUT_NANOS = 30_000_000_000L;

    /**
     * Read through the resource manager under the jei namespace; tagBadge loads it once, and
     * exportTag requires it to be exactly 9x9.
     */
    private static final Identifier TAG_BADGE =
            Identifier.fromNamespaceAndPath("jei", "textures/gui/sprites/icons/tag_badge.png");

    /**
     * Static, so a new export call can see that another instance is active; it is cleared only in
     * finish.
     */
    private static volatile boolean running = false;

    /**
     * Both conditions are required, so a flag left true without an export screen showing does not
     * block a new export.
     */
    public static boolean isRunning() {
        return running && Minecraft.getInstance().screen instanceof ItemIconExportScreen;
    }

    /**
     * The two record kinds decide whether renderCell draws an item stack or a fluid sprite.
     */
    public sealed interface ExportEntry permits Entry, FluidEntry {
        Identifier id();
    }

    public record Entry(Identifier id, ItemStack stack) implements ExportEntry {}
    public record FluidEntry(Identifier id, FluidStack fluid) implements ExportEntry {}
    /**
     * exported counts item, fluid and tag icons written; failed covers render, save and abandoned
     * work; skipped tags are counted in neither.
     */
    public record Result(int exported, int failed, Path dir) {}

    /**
     * Top-left corner of the cell in framebuffer pixels. It is divided by the GUI scale for
     * rendering and used directly to crop the screenshot.
     */
    private record CaptureCell(ExportEntry entry, int pixelX, int pixelY) {}

    public static void export(List<? extends ExportEntry> entries, Path outDir, int scale,
                              Consumer<Component> feedback, @Nullable Consumer<Result> onDone) {
        export(entries, List.of(), outDir, scale, feedback, onDone);
    }

    /**
     * The body runs later on the client thread, so the running check, directory creation and
     * setScreen all happen there. A failure to create the directory aborts before any state is
     * touched.
     */
    public static void export(List<? extends ExportEntry> entries, List<ItemIconExporter.TagEntry> tags,
                              Path outDir, int scale, Consumer<Component> feedback,
                              @Nullable Consumer<Result> onDone) {
        Minecraft.getInstance().execute(() -> {
            if (isRunning()) {
                feedback.accept(Component.literal("Icon export already running!"));
                return;
            }

            try {
                Files.createDirectories(outDir);
            } catch (Exception ex) {
                feedback.accept(Component.literal(
                        "Failed to create icon output dir: " + ex.getMessage()));
                return;
            }

            // Set before setScreen so that isRunning is already true once the new screen is
            // current.
            running = true;
            Minecraft.getInstance().setScreen(new ItemIconExportScreen(
                    entries, tags, outDir, scale, feedback, onDone));
        });
    }

    private final ArrayDeque<ExportEntry> queue;
    private final ArrayDeque<ItemIconExporter.TagEntry> tagQueue;
    private final int total;
    private final Path outDir;
    private final int scale;
    private final Consumer<Component> feedback;
    private final @Nullable Consumer<Result> onDone;

    private final AtomicInteger exported = new AtomicInteger();
    private final AtomicInteger failed = new AtomicInteger();
    /**
     * Entries that are rendered and captured but not yet settled by completeBatch; failRemaining
     * turns whatever is left into failures.
     */
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger skippedTags = new AtomicInteger();
    /**
     * Owned by this screen and closed in finish; the two fields below cache a failed load so it is
     * not retried.
     */
    private @Nullable NativeImage tagBadge;
    private @Nullable IOException tagBadgeLoadError;
    private boolean tagBadgeLoadAttempted = false;
    /**
     * Volatile because the screenshot callback and saveBatch on the I/O pool read it to stop once
     * the export has ended.
     */
    private volatile boolean finished = false;
    private final long startedNanos = System.nanoTime();
    /**
     * Raised in renderBatch and lowered by completeBatch; MAX_PENDING_BATCHES caps it.
     */
    private int pendingBatches = 0;
    private int captureCount = 0;
    private int lastReported = 0;
    /**
     * Zero means no stall timer is running. It is set on the first frame spent waiting and cleared
     * whenever a batch completes or a frame can do work.
     */
    private long stalledSinceNanos = 0L;

    private ItemIconExportScreen(List<? extends ExportEntry> entries,
                                 List<ItemIconExporter.TagEntry> tags,
                                 Path outDir, int scale, Consumer<Component> feedback,
                                 @Nullable Consumer<Result> onDone) {
        super(Component.literal("KubeGroovy Icon Export"));
        this.queue = new ArrayDeque<>(entries);
        this.tagQueue = new ArrayDeque<>(tags);
        // Progress denominator; tags count here alongside item and fluid entries.
        this.total = entries.size() + tags.size();
        this.outDir = outDir;
        this.scale = scale;
        this.feedback = feedback;
        this.onDone = onDone;
    }

    /**
     * Returning false means the game is not paused while the export screen is open.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /**
     * Left empty so no blur is drawn behind the rendered cells.
     */
    @Override
    protected void extractBlurredBackground(GuiGraphicsExtractor graphics) {
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        if (finished) {
            return;
        }

        reportProgress();

        // Waits while captures are outstanding and either nothing remains to render or the pending
        // cap is reached. For example, with two batches pending and entries still queued, no new
        // batch is drawn until one completes.
        boolean waitingForCapture = inFlight.get() != 0
                && (queue.isEmpty() || pendingBatches >= MAX_PENDING_BATCHES);
        if (waitingForCapture) {
            long now = System.nanoTime();
            // The first waiting frame starts the timer. If 30 s pass without completeBatch
            // clearing it, everything left is failed and the export ends.
            if (stalledSinceNanos == 0L) {
                stalledSinceNanos = now;
            } else if (now - stalledSinceNanos > STALL_TIMEOUT_NANOS) {
                failRemaining();
                finish();
            }
            return;
        }

        stalledSinceNanos = 0L;
        // Tags start only once no entries are queued or in flight, so every base icon they look
        // for has already been written.
        if (queue.isEmpty()) {
            long deadline = System.nanoTime() + TAG_FRAME_BUDGET_NANOS;
            // At most 64 tags per frame, and it stops earlier once 4 ms have passed. The deadline
            // is checked after each tag, so at least one tag runs per frame.
            for (int i = 0; i < 64 && !tagQueue.isEmpty(); i++) {
                exportTag(tagQueue.remove());
                if (System.nanoTime() >= deadline) {
                    break;
                }
            }
            // finish runs in the frame that writes the last tag, or on the first idle frame if
            // there were no tags.
            if (tagQueue.isEmpty()) {
                finish();
            }
        } else {
            renderBatch(graphics);
        }
        reportProgress();
    }

    /**
     * Reports only after at least 128 more icons are done since the last message; skipped tags
     * count toward that. For example, done moving from 120 to 260 produces one message, at 260.
     */
    private void reportProgress() {
        int done = exported.get() + failed.get() + skippedTags.get();
        if (done - lastReported >= 128) {
            lastReported = done;
            feedback.accept(Component.literal("Exported %d/%d icons...".formatted(done, total)));
        }
    }

    private void renderBatch(GuiGraphicsExtractor graphics) {
        Minecraft mc = Minecraft.getInstance();

        // renderSize is one 16-unit slot in framebuffer pixels; for example, an export GUI scale
        // of 4 gives 64-pixel cells.
        int exportGuiScale = ItemIconExporter.renderGuiScale(scale);
        int renderSize = exportGuiScale * 16;
        RenderTarget target = mc.getMainRenderTarget();
        WindowRenderState windowState = mc.gameRenderer.getGameRenderState().windowRenderState;
        // Taking the smaller of the framebuffer and window sizes keeps every cell inside the area
        // both cover.
        IconExportBatch layout = IconExportBatch.fit(
                Math.min(target.width, windowState.width),
                Math.min(target.height, windowState.height),
                renderSize);
        // With zero capacity no batch could ever be drawn, so the remaining work is failed instead
        // of retried every frame.
        if (layout.capacity() == 0) {
            feedback.accept(Component.literal(
                    "Window is too small to export icons at this size."));
            failRemaining();
            finish();
            return;
        }

        List<CaptureCell> cells = new ArrayList<>(layout.capacity());
        int originalGuiScale = windowState.guiScale;
        try {
            // Render the batch at the export GUI scale; the original scale is restored afterwards.
            windowState.guiScale = exportGuiScale;
            for (int i = 0; i < layout.capacity() && !queue.isEmpty(); i++) {
                ExportEntry entry = queue.remove();
                int pixelX = layout.pixelX(i);
                int pixelY = layout.pixelY(i);
                try {
                    // Layout positions are in framebuffer pixels; dividing by the GUI scale gives
                    // the GUI coordinates that the scaled GUI maps back onto them.
                    renderCell(graphics, entry, pixelX / exportGuiScale, pixelY / exportGuiScale);
                    cells.add(new CaptureCell(entry, pixelX, pixelY));
                } catch (Exception ex) {
                    failed.incrementAndGet();
                    KubeGroovy.LOGGER.warn("Failed to render icon for {}: {}", entry.id(), ex.toString());
                }
            }

            // If every cell failed, the queued GUI draw state is discarded and no screenshot is
            // taken.
            if (cells.isEmpty()) {
                mc.gameRenderer.getGameRenderState().guiRenderState.reset();
                return;
            }

            // The cast to GameRendererKGY reaches the GUI and fog renderers, so the batch is drawn
            // into the target before the screenshot is requested.
            GameRendererKGY renderers = (GameRendererKGY) mc.gameRenderer;
            renderers.kgy$getGuiRenderer().render(renderers.kgy$getFogRenderer().getBuffer(FogRenderer.FogMode.NONE));
        } catch (Exception ex) {
            // Only cells that rendered are added here; entries that failed on their own were
            // already counted.
            failed.addAndGet(cells.size());
            mc.gameRenderer.getGameRenderState().guiRenderState.reset();
            KubeGroovy.LOGGER.warn("Failed to render icon batch: {}", ex.toString());
            return;
        } finally {
            windowState.guiScale = originalGuiScale;
        }

        // From here on, each path below settles the batch through exactly one completeBatch with
        // the same cell count.
        inFlight.addAndGet(cells.size());
        pendingBatches++;
        captureCount++;
        try {
            // `full` holds the captured framebuffer; it is split into icons on the I/O pool and closed there.
            Screenshot.takeScreenshot(target, full -> {
                // After finish, late captures are only closed; failRemaining has already counted
                // their cells.
                if (finished) {
                    full.close();
                    return;
                }
                try {
                    Util.ioPool().execute(() -> saveBatch(mc, cells, full, renderSize));
                } catch (Exception ex) {
                    full.close();
                    mc.execute(() -> completeBatch(cells.size(), 0, cells.size()));
                    KubeGroovy.LOGGER.warn("Failed to schedule icon batch save: {}", ex.toString());
                }
            });
        } catch (Exception ex) {
            // If the capture call throws, this code is already on the client thread, so the batch
            // is settled directly.
            completeBatch(cells.size(), 0, cells.size());
            KubeGroovy.LOGGER.warn("Failed to capture icon batch: {}", ex.toString());
        }
    }

    /**
     * The scissor keeps a model from drawing past its 16x16 cell into neighbouring cells. The key
     * colour is filled first, beneath the icon.
     */
    private static void renderCell(GuiGraphicsExtractor graphics, ExportEntry entry, int x, int y) {
        graphics.enableScissor(x, y, x + 16, y + 16);
        try {
            graphics.fill(x, y, x + 16, y + 16,
                    BACKGROUND_COLOR);

            if (entry instanceof FluidEntry fluid) {
                renderFluid(graphics, fluid.fluid(), x, y);
            } else if (entry instanceof Entry item) {
                graphics.fakeItem(item.stack(), x, y);
            }
        } finally {
            graphics.disableScissor();
        }
    }

    /**
     * Runs on the I/O pool. Each cell is saved independently, the screenshot is closed in every
     * case, and the counts are handed back to the client thread. Cells skipped after finish are
     * counted in neither total; completeBatch ignores them anyway.
     */
    private void saveBatch(Minecraft mc, List<CaptureCell> cells, NativeImage full, int renderSize) {
        int saved = 0;
        int errors = 0;
        try {
            for (CaptureCell cell : cells) {
                if (finished) {
                    break;
                }
                try {
                    saveIcon(cell, full, renderSize);
                    saved++;
                } catch (Exception ex) {
                    errors++;
                    KubeGroovy.LOGGER.warn("Failed to save icon for {}: {}", cell.entry().id(), ex.toString());
                }
            }
        } finally {
            full.close();
        }

        // Copied to effectively final locals so the lambda below can capture them.
        int successful = saved;
        int unsuccessful = errors;
        mc.execute(() -> completeBatch(cells.size(), successful, unsuccessful));
    }

    /**
     * Does nothing after finish, because failRemaining already zeroed inFlight and pendingBatches
     * and a second subtraction would corrupt them.
     */
    private void completeBatch(int size, int saved, int errors) {
        if (finished) {
            return;
        }
        exported.addAndGet(saved);
        failed.addAndGet(errors);
        inFlight.addAndGet(-size);
        pendingBatches--;
        stalledSinceNanos = 0L;
    }

    /**
     * Tint is chosen in this order: a tint from the fluid stack, a world tint at the player's
     * position when a level and player exist, the plain block tint, or -1 (white) when there is no
     * tint source. The top byte is then forced so the tint is fully opaque.
     */
    private static void renderFluid(GuiGraphicsExtractor graphics, FluidStack stack, int x, int y) {
        Minecraft mc = Minecraft.getInstance();

        FluidState fluidState = stack.getFluid().defaultFluidState();
        FluidModel fluidModel = mc.getModelManager().getFluidStateModelSet().get(fluidState);

        BlockTintSource tintSource = fluidModel.tintSource();
        int tint = (tintSource instanceof FluidTintSource fluidTintSource
                ? fluidTintSource.colorAsStack(stack)
                : tintSource != null && mc.level != null && mc.player != null
                ? tintSource.colorInWorld(fluidState.createLegacyBlock(), mc.level, mc.player.blockPosition())
                : tintSource != null
                ? tintSource.color(fluidState.createLegacyBlock())
                : -1)
                | 0xFF_00_00_00;

        // The still texture is stretched over the whole 16x16 cell.
        TextureAtlasSprite sprite = fluidModel.stillMaterial().sprite();
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, x, y,
                16, 16, tint);
    }

    /**
     * A missing base icon only skips the tag; any exception, including badge load failures and
     * size mismatches, counts the tag as failed.
     */
    private void exportTag(ItemIconExporter.TagEntry entry) {
        try {
            Path baseFile = findBaseIcon(entry);
            if (baseFile == null) {
                // No member of the tag has a saved base icon to put the badge on.
                skippedTags.incrementAndGet();
                return;
            }

            NativeImage badge = tagBadge();
            // Base and result are closed here; the shared badge is closed only in finish.
            try (NativeImage base = NativeImage.read(Files.newInputStream(baseFile));
                    NativeImage result = new NativeImage(scale, scale, false)) {
                if (base.getWidth() != scale || base.getHeight() != scale) {
                    throw new IOException("Base icon %s is %dx%d; expected %dx%d"
                            .formatted(baseFile, base.getWidth(), base.getHeight(), scale, scale));
                }
                if (badge.getWidth() != 9 || badge.getHeight() != 9) {
                    throw new IOException("Tag badge is %dx%d; expected 9x9"
                            .formatted(badge.getWidth(), badge.getHeight()));
                }

                // Worked example at scale 32: y=17 maps to logical 8 and y=18 to logical 9, so
                // badge rows cover y 0 to 17. x=14 maps to logical 7, badge column 0, and x=31
                // maps to logical 15, column 8.
                for (int y = 0; y < scale; y++) {
                    // Each output pixel maps to a 16x16 logical grid; the 9x9 badge covers its
                    // top-right corner. At scale 1 the badge's centre pixel is used.
                    int logicalY = (int) (((y + 0.5) * 16.0) / scale);
                    for (int x = 0; x < scale; x++) {
                        int pixel = base.getPixel(x, y);
                        int logicalX = (int) (((x + 0.5) * 16.0) / scale);
                        if (scale == 1) {
                            pixel = sourceOver(pixel, badge.getPixel(4, 4));
                        } else if (logicalX >= 7 && logicalY < 9) {
                            pixel = sourceOver(pixel, badge.getPixel(logicalX - 7, logicalY));
                        }
                        result.setPixel(x, y, pixel);
                    }
                }

                // Written only after every pixel is composed, so a failure part way through leaves
                // no partial file from this method.
                Path output = ItemIconExporter.tagResolve(outDir, entry);
                Files.createDirectories(output.getParent());
                result.writeToFile(output.toFile());
                exported.incrementAndGet();
            }
        } catch (Exception ex) {
            failed.incrementAndGet();
            KubeGroovy.LOGGER.warn("Failed to export tag icon for {} ({}): {}",
                    entry.id(), entry.type().directory(), ex.toString());
        }
    }

    /**
     * Returns the first member, in the tag's order, whose icon file exists. Item and block tags
     * look up item icon paths; fluid tags look up fluid icon paths.
     */
    private @Nullable Path findBaseIcon(ItemIconExporter.TagEntry entry) {
        for (Identifier member : entry.members()) {
            Path candidate = switch (entry.type()) {
                case ITEM, BLOCK -> ItemIconExporter.resolve(outDir, member);
                case FLUID -> ItemIconExporter.fluidResolve(outDir, member);
            };
            if (Files.isRegularFile(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Loads on the first call only. Later calls return the cached image or rethrow the recorded
     * cause, so every tag after a failed load fails the same way.
     */
    private NativeImage tagBadge() throws IOException {
        if (!tagBadgeLoadAttempted) {
            tagBadgeLoadAttempted = true;
            Optional<Resource> resource = Minecraft.getInstance().getResourceManager().getResource(TAG_BADGE);
            if (resource.isEmpty()) {
                tagBadgeLoadError = new IOException("Missing tag badge resource " + TAG_BADGE);
            } else {
                try {
                    tagBadge = NativeImage.read(resource.get().open());
                } catch (IOException ex) {
                    tagBadgeLoadError = ex;
                }
            }
        }
        if (tagBadgeLoadError != null) {
            throw new IOException("Unable to load tag badge", tagBadgeLoadError);
        }
        if (tagBadge == null) {
            throw new IOException("Unable to load tag badge " + TAG_BADGE);
        }
        return tagBadge;
    }

    /**
     * Source-over on straight-alpha pixels: outA = sa + da*(255-sa)/255. For example, sa=128 over
     * an opaque base gives a contribution of 127 and outA=255, and each channel becomes (s*128 +
     * d*127)/255.
     */
    private static int sourceOver(int destination, int source) {
        int sourceAlpha = source >>> 24;
        if (sourceAlpha == 0) {
            return destination;
        }

        int destinationAlpha = destination >>> 24;
        double destinationContribution = destinationAlpha * (255 - sourceAlpha) / 255.0;
        int outputAlpha = (int) Math.round(sourceAlpha + destinationContribution);
        if (outputAlpha == 0) {
            return 0;
        }

        int red = blendChannel(source >>> 16 & 0xFF, destination >>> 16 & 0xFF,
                sourceAlpha, destinationContribution, outputAlpha);
        int green = blendChannel(source >>> 8 & 0xFF, destination >>> 8 & 0xFF,
                sourceAlpha, destinationContribution, outputAlpha);
        int blue = blendChannel(source & 0xFF, destination & 0xFF,
                sourceAlpha, destinationContribution, outputAlpha);
        return outputAlpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Normalising by the output alpha keeps the result in straight, not premultiplied, colour.
     */
    private static int blendChannel(int source, int destination, int sourceAlpha,
                                    double destinationContribution, int outputAlpha) {
        return (int) Math.round(
                (source * sourceAlpha + destination * destinationContribution) / outputAlpha);
    }

    /**
     * Nearest-neighbour downsampling at each output pixel's centre. With renderSize 64 and scale
     * 32, it reads framebuffer offsets 1, 3, 5 and so on inside the cell.
     */
    private void saveIcon(CaptureCell cell, NativeImage full, int renderSize) throws IOException {
        // Rejects a screenshot smaller than the layout assumed, rather than reading outside it.
        if (full.getWidth() < cell.pixelX() + renderSize
                || full.getHeight() < cell.pixelY() + renderSize) {
            throw new IOException("Framebuffer %dx%d smaller than rendered icon %d"
                    .formatted(full.getWidth(), full.getHeight(), renderSize));
        }

        Path file = ItemIconExporter.resolve(outDir, cell.entry());
        Files.createDirectories(file.getParent());
        try (NativeImage image = new NativeImage(scale, scale, false)) {
            for (int y = 0; y < scale; y++) {
                int sourceY = cell.pixelY() + (int) (((y + 0.5) * renderSize) / scale);
                for (int x = 0; x < scale; x++) {
                    int sourceX = cell.pixelX() + (int) (((x + 0.5) * renderSize) / scale);
                    int pixel = full.getPixel(sourceX, sourceY);
                    // Only pixels that exactly equal the key colour become transparent; blended
                    // edge pixels keep their value.
                    image.setPixel(x, y, pixel == BACKGROUND_COLOR ? 0 : pixel);
                }
            }
            image.writeToFile(file.toFile());
        }
    }

    private void finish() {
        finish(true);
    }

    /**
     * When the screen is closed or replaced before the export ends, the remaining work is failed
     * and finish skips setScreen, because the screen is already being removed.
     */
    @Override
    public void removed() {
        if (!finished) {
            failRemaining();
            finish(false);
        }
    }

    /**
     * Queued entries, queued tags and in-flight cells all become failures. inFlight is zeroed
     * atomically, and completeBatch's finished check keeps those cells from being settled again.
     */
    private void failRemaining() {
        failed.addAndGet(queue.size() + tagQueue.size() + inFlight.getAndSet(0));
        queue.clear();
        tagQueue.clear();
        pendingBatches = 0;
    }

    private void finish(boolean closeScreen) {
        if (finished) {
            return;
        }
        finished = true;
        // Cleared before onDone runs, so the callback can start a new export.
        running = false;

        Result result = new Result(exported.get(), failed.get(), outDir);
        int skipped = skippedTags.get();
        KubeGroovy.LOGGER.info("Icon export completed in {} ms ({} screenshot batches, {} icons, {} failures).",
                (System.nanoTime() - startedNanos) / 1_000_000L, captureCount,
                result.exported(), result.failed());
        feedback.accept(Component.literal(
                "Exported %d icons (%d failed, %d tag%s skipped) to %s."
                        .formatted(result.exported(), result.failed(), skipped,
                                skipped == 1 ? "" : "s", displayPath(outDir))));
        if (onDone != null) {
            try {
                onDone.accept(result);
            } catch (Exception ex) {
                KubeGroovy.LOGGER.warn("Icon export callback failed: {}", ex.toString());
            }
        }

        Minecraft mc = Minecraft.getInstance();
        // setScreen(null) calls removed on this screen, which returns at once because finished is
        // already set.
        if (closeScreen && mc.screen == this) {
            mc.setScreen(null);
        }
        // Safe to release here because no tag can be composed once finished is set.
        if (tagBadge != null) {
            tagBadge.close();
            tagBadge = null;
        }
    }

    /**
     * Paths under the game directory are shown relative, with forward slashes; any other path
     * shows only its last name element.
     */
    private static String displayPath(Path path) {
        Path absolute = path.toAbsolutePath().normalize();
        return absolute.startsWith(KubeGroovyPaths.GAMEDIR)
                ? KubeGroovyPaths.GAMEDIR.relativize(absolute).toString().replace('\\', '/')
                : String.valueOf(absolute.getFileName());
    }
}
