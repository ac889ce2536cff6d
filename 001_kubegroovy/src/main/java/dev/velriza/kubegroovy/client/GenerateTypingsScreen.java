/*
 * Client screen that takes an IDE config folder path and an icon-export choice, reports what it
 * finds in that folder, and starts typing generation. init builds the widgets and runs
 * refreshStatus, which the path box responder and the Recheck button also call. refreshStatus
 * rebuilds the status lines that extractRenderState draws, and it enables or disables the plugin
 * download button. The static lastPath and lastGenerateIcons outlive each screen instance, so
 * reopening the screen restores the earlier input. generate closes the screen before it requests
 * typings and, if the box is ticked, icon export.
 */
package dev.velriza.kubegroovy.client;

import dev.velriza.kubegroovy.KubeGroovy;
import dev.velriza.kubegroovy.client.icon.ItemIconExporter;
import dev.velriza.kubegroovy.command.KubeGroovyClientCommands;
import dev.velriza.kubegroovy.typing.KubeGroovyTypingGenerator;

import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.jspecify.annotations.Nullable;
import org.lwjgl.util.tinyfd.TinyFileDialogs;

public class GenerateTypingsScreen extends Screen {
    /**
     * Opened through a confirmation dialog by the plugin download button, and also shown as that
     * button's tooltip.
     */
    public static final String LIVE_PLUGIN_URL = "https://plugins.jetbrains.com/plugin/7282-liveplugin";
    /**
     * Colours are ARGB with alpha 0xff, so all status text is fully opaque.
     */
    private static final int WHITE = 0xffffffff;
    private static final int GRAY = 0xffa0a0a0;
    private static final int GREEN = 0xff55ff55;
    private static final int YELLOW = 0xffffff55;
    private static final int RED = 0xffff5555;
    /**
     * Written by both generate and onClose with the raw box text, even invalid text, and read by
     * init only when no path box exists yet.
     */
    private static @Nullable String lastPath;
    /**
     * Starts true and follows every toggle of the checkbox, so the choice carries over to later
     * screens.
     */
    private static boolean lastGenerateIcons = true;
    private final CommandSourceStack source;

    private EditBox pathBox;
    private Checkbox iconsBox;
    private Button livePluginButton;
    /**
     * Empty until init runs refreshStatus; each refresh replaces it with an immutable copy.
     */
    private List<Line> status = List.of();

    public GenerateTypingsScreen(CommandSourceStack source) {
        super(Component.literal("Generate KubeGroovy Typings"));
        this.source = source;
    }

    @Override
    protected void init() {
        super.init();
        // Centres a 310-pixel layout: path box 200 + gap 5 + Browse 50 + gap 5 + Detect 50; for a
        // width of 400, left is 45.
        int left = width / 2 - 155;
        // Keeps at least 30 pixels above the block so the title drawn at top - 20 stays on screen.
        int top = Math.max(30, height / 2 - 100);
        // init runs again on resize, so the old box's value keeps unsaved typing; on first open
        // this falls back to lastPath.
        String previous = pathBox == null ? lastPath : pathBox.getValue();

        pathBox = new EditBox(font, left, top + 12, 200, 20, Component.literal("JetBrains config folder"));
        pathBox.setMaxLength(4096);
        pathBox.setHint(Component.literal("JetBrains config folder"));
        // A missing or blank earlier value falls back to the folder the generator detects.
        pathBox.setValue(previous == null || previous.isBlank() ? KubeGroovyTypingGenerator.defaultJetBrainsConfigRoot().toString() : previous);
        // Every edit re-checks the folder, so the status follows the typing.
        pathBox.setResponder(value -> refreshStatus());
        addRenderableWidget(pathBox);

        var browse = addRenderableWidget(Button.builder(Component.literal("Browse..."), button -> browse())
                .bounds(left + 205, top + 12, 50, 20)
                .build());
        browse.setTooltip(Tooltip.create(Component.literal("Choose the JetBrains config folder, an IDE config folder, or its live-plugins folder")));

        var detect = addRenderableWidget(Button.builder(Component.literal("Detect"), button -> pathBox.setValue(KubeGroovyTypingGenerator.defaultJetBrainsConfigRoot().toString()))
                .bounds(left + 260, top + 12, 50, 20)
                .build());
        detect.setTooltip(Tooltip.create(Component.literal("Reset to the JetBrains config folder detected on this machine")));

        livePluginButton = addRenderableWidget(Button.builder(
                        Component.literal("Get LivePlugin"),
                        ConfirmLinkScreen.confirmLink(this, LIVE_PLUGIN_URL, true))
                .bounds(left, top + 100, 150, 20)
                .build());
        livePluginButton.setTooltip(Tooltip.create(Component.literal(LIVE_PLUGIN_URL)));

        addRenderableWidget(Button.builder(Component.literal("Recheck"), button -> refreshStatus())
                .bounds(left + 160, top + 100, 150, 20)
                .build());

        iconsBox = addRenderableWidget(Checkbox.builder(Component.literal("Export item/fluid icons (%dpx) for type suggestions".formatted(ItemIconExporter.DEFAULT_SCALE)), font)
                .pos(left, top + 128)
                .selected(lastGenerateIcons)
                .onValueChange((checkbox, value) -> lastGenerateIcons = value)
                .maxWidth(310)
                .build());

        addRenderableWidget(Button.builder(Component.literal("Generate"), button -> generate())
                .bounds(left, top + 160, 150, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> onClose())
                .bounds(left + 160, top + 160, 150, 20)
                .build());

        // refreshStatus must come after livePluginButton is created because it sets that button's
        // active flag.
        setInitialFocus(pathBox);
        refreshStatus();
    }

    /**
     * Gives an absolute, normalized path, or null when the text is blank or the file system cannot
     * parse it.
     */
    private @Nullable Path selectedPath() {
        String value = pathBox.getValue().strip();
        if (value.isEmpty()) {
            return null;
        }

        try {
            return Path.of(value).toAbsolutePath().normalize();
        } catch (InvalidPathException exception) {
            return null;
        }
    }

    private void refreshStatus() {
        var lines = new ArrayList<Line>();
        boolean livePluginFound = false;
        Path path = selectedPath();

        if (path == null) {
            // Tells a blank box apart from text that does not parse as a path.
            lines.add(new Line(pathBox.getValue().isBlank() ? "Enter the JetBrains config folder." : "Invalid folder path.", RED));
        } else if (!Files.isDirectory(path)) {
            lines.add(new Line("Folder not found. Is a JetBrains IDE installed?", RED));
        } else {
            var configs = KubeGroovyTypingGenerator.listIdeConfigs(path);
            if (!configs.isEmpty()) {
                lines.add(new Line("IDE configs: " + String.join(", ", configs.stream().map(KubeGroovyTypingGenerator.IdeConfig::name).toList()), WHITE));
            }

            try {
                var install = KubeGroovyTypingGenerator.findLivePluginInstallRoots(path);
                livePluginFound = !install.roots().isEmpty();
                if (livePluginFound) {
                    var names = install.roots().stream()
                            .map(root -> root.getParent() == null ? root.toString() : String.valueOf(root.getParent().getFileName()))
                            .toList();
                    lines.add(new Line("LivePlugin found: scripts will be installed into " + String.join(", ", names), GREEN));
                } else if (configs.stream().anyMatch(KubeGroovyTypingGenerator.IdeConfig::livePluginPlugin)) {
                    lines.add(new Line("LivePlugin is installed but has no live-plugins folder yet. Open its tool window once, then Recheck.", YELLOW));
                } else {
                    lines.add(new Line("LivePlugin is not installed. Typings are still generated, but the IDE scripts are skipped.", RED));
                }
            } catch (Exception exception) {
                KubeGroovy.LOGGER.debug("Could not inspect JetBrains folder {}", path, exception);
                lines.add(new Line("Could not read folder: " + exception.getMessage(), RED));
            }
        }

        status = List.copyOf(lines);
        // The download button is enabled only while no install root has been found.
        livePluginButton.active = !livePluginFound;
    }

    private void browse() {
        Path path = selectedPath();
        // The picker opens at the typed folder if it exists, and otherwise at the detected
        // default.
        String start = path == null || !Files.isDirectory(path) ? KubeGroovyTypingGenerator.defaultJetBrainsConfigRoot().toString() : path.toString();
        try {
            String chosen = TinyFileDialogs.tinyfd_selectFolderDialog("Select JetBrains config folder", start);
            // A null or blank result, as after cancelling, leaves the box unchanged.
            if (chosen != null && !chosen.isBlank()) {
                pathBox.setValue(chosen);
            }
        } catch (Throwable throwable) {
            KubeGroovy.LOGGER.warn("Native folder picker is unavailable", throwable);
        }
    }

    private void generate() {
        // The path and checkbox state are read before setScreen(null) closes the screen; a null
        // path is passed on unchanged.
        Path path = selectedPath();
        lastPath = pathBox.getValue();
        boolean icons = iconsBox.selected();
        minecraft.setScreen(null);
        KubeGroovyTypingGenerator.request(source, path);
        if (icons) {
            KubeGroovyClientCommands.exportIcons(source, ItemIconExporter.DEFAULT_SCALE, null);
        }
    }

    /**
     * Keeps the raw text even when it is invalid, so the next screen shows what was typed.
     */
    public void onClose() {
        lastPath = pathBox.getValue();
        minecraft.setScreen(null);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Uses the same formula as init so the drawn text lines up with the widgets.
        int left = width / 2 - 155;
        int top = Math.max(30, height / 2 - 100);
        graphics.centeredText(font, title, width / 2, top - 20, WHITE);
        graphics.text(font, "JetBrains config folder", left, top, GRAY);

        // Status text fills top + 40 to top + 90 at 10 pixels per line, which fits at most 6
        // wrapped lines; later lines are dropped.
        int y = top + 40;
        for (Line line : status) {
            for (FormattedCharSequence wrapped : font.split(Component.literal(line.text()), 310)) {
                // The break leaves only the inner loop, but every later status line breaks at once
                // because y is already past the limit.
                if (y > top + 90) {
                    break;
                }
                graphics.text(font, wrapped, left, y, line.color());
                y += 10;
            }
        }

        // Drawn at top + 146, between the checkbox at top + 128 and the buttons at top + 160.
        graphics.text(font, "Existing generated files are always replaced.", left, top + 146, GRAY);
    }

    /**
     * One status row: its text and the ARGB colour it is drawn in.
     */
    private record Line(String text, int color) {
    }
}
