// Stand-in for Minecraft's Screenshot: copies the render target's pixels into a NativeImage at once.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

import java.util.function.Consumer;

public final class Screenshot {
    private Screenshot() {
    }

    public static void takeScreenshot(RenderTarget target, Consumer<NativeImage> consumer) {
        NativeImage image = new NativeImage(target.width, target.height, false);
        for (int y = 0; y < target.height; y++) {
            for (int x = 0; x < target.width; x++) {
                image.setPixel(x, y, target.pixels[y * target.width + x]);
            }
        }
        consumer.accept(image);
    }
}
