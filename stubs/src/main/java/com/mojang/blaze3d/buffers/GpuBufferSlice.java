// Stand-in for Minecraft's GpuBufferSlice: an empty marker, there is no GPU.
package com.mojang.blaze3d.buffers;

public record GpuBufferSlice() {
}
