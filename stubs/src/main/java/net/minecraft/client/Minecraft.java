// Stand-in for Minecraft's client (854x480 window, GUI scale 2, no level): task queue, current screen and runTick(), which the launcher and tests call.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.net.URL;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static final int WIDTH = 854;
    private static final int HEIGHT = 480;
    private static final int GUI_SCALE = 2;
    private static @Nullable Minecraft instance;

    public final Font font = new Font();
    public final GameRenderer gameRenderer;
    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    public @Nullable Screen screen;
    private final RenderTarget mainRenderTarget = new RenderTarget(WIDTH, HEIGHT);
    private final ModelManager modelManager = new ModelManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private List<String> screenText = List.of();

    private Minecraft() {
        gameRenderer = new GameRenderer(mainRenderTarget, GUI_SCALE);
    }

    public static synchronized Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** Queues a task for the next {@link #runTick()}. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Closes the current screen ({@link Screen#removed()}) and opens the given one at the window's GUI size. */
    public void setScreen(@Nullable Screen newScreen) {
        if (screen != null) {
            screen.removed();
        }
        screen = newScreen;
        if (newScreen != null) {
            newScreen.init(this, WIDTH / GUI_SCALE, HEIGHT / GUI_SCALE);
        }
    }

    /** One client frame: runs the queued tasks, then ticks the current screen, extracts its render state and renders it. */
    public void runTick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        Screen current = screen;
        if (current != null) {
            current.tick();
            GuiRenderState state = gameRenderer.getGameRenderState().guiRenderState;
            current.extractRenderState(new GuiGraphicsExtractor(state), 0, 0, 0f);
            screenText = List.copyOf(state.texts);
            gameRenderer.kgy$getGuiRenderer().render(gameRenderer.kgy$getFogRenderer().getBuffer(FogRenderer.FogMode.NONE));
        }
    }

    /** The text lines the current screen showed in the last frame. */
    public List<String> getScreenText() {
        return screenText;
    }

    public RenderTarget getMainRenderTarget() {
        return mainRenderTarget;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    /** Resources are read from {@code assets/<namespace>/<path>} on the class path. */
    public ResourceManager getResourceManager() {
        return id -> {
            URL url = Minecraft.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath());
            return Optional.ofNullable(url).map(found -> new Resource(found::openStream));
        };
    }
}
