// Stand-in for Minecraft's ConfirmLinkScreen: shows the link; there is no browser, "Back" returns to the last screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
    private final Screen lastScreen;
    private final String url;

    public ConfirmLinkScreen(Screen lastScreen, String url) {
        super(Component.literal("Open this link?"));
        this.lastScreen = lastScreen;
        this.url = url;
    }

    /**
     * The trusted flag is ignored, whereas Minecraft uses it to choose whether to show an extra
     * warning.
     */
    public static Button.OnPress confirmLink(Screen lastScreen, String url, boolean trusted) {
        return button -> lastScreen.minecraft.setScreen(new ConfirmLinkScreen(lastScreen, url));
    }

    @Override
    protected void init() {
        // Only a Back button is added, whereas Minecraft's screen also offers to open or copy the
        // link.
        addRenderableWidget(Button.builder(Component.literal("Back"), button -> onClose()).bounds(width / 2 - 75, height / 2, 150, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.centeredText(font, title, width / 2, height / 2 - 30, -1);
        graphics.centeredText(font, Component.literal(url), width / 2, height / 2 - 15, -1);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        minecraft.setScreen(lastScreen);
    }
}
