// Stand-in for Minecraft's RenderTarget: a plain ARGB pixel buffer.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public final int width;
    public final int height;
    /** Row-major ARGB pixels, top row first. */
    public final int[] pixels;

    public RenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }
}
