// Stand-in for Minecraft's NativeImage: an ARGB java.awt.image.BufferedImage that reads and writes PNG.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    /**
     * useCalloc is ignored and pixels always start zeroed, unlike Minecraft, where false leaves
     * them uninitialized.
     */
    public NativeImage(int width, int height, boolean useCalloc) {
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    /** Reads a PNG and closes the stream. */
    public static NativeImage read(InputStream stream) throws IOException {
        try (stream) {
            BufferedImage read = ImageIO.read(stream);
            if (read == null) {
                throw new IOException("Not a readable image");
            }
            int width = read.getWidth();
            int height = read.getHeight();
            NativeImage result = new NativeImage(width, height, false);
            result.image.setRGB(0, 0, width, height, read.getRGB(0, 0, width, height, null, 0, width), 0, width);
            return result;
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /** The ARGB colour of a pixel. */
    public int getPixel(int x, int y) {
        return image.getRGB(x, y);
    }

    public void setPixel(int x, int y, int argb) {
        image.setRGB(x, y, argb);
    }

    public void writeToFile(File file) throws IOException {
        ImageIO.write(image, "png", file);
    }

    /**
     * close frees nothing here; Minecraft's NativeImage frees its native pixel buffer.
     */
    @Override
    public void close() {
    }
}
