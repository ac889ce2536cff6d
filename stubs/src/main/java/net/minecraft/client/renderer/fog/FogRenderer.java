// Stand-in for Minecraft's FogRenderer: only the members KubeGroovy calls; there is no fog to upload.
package net.minecraft.client.renderer.fog;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

public class FogRenderer {
    /**
     * The mode is ignored and a new empty slice returned, unlike Minecraft, which returns uploaded
     * fog data.
     */
    public GpuBufferSlice getBuffer(FogMode mode) {
        return new GpuBufferSlice();
    }

    public enum FogMode {
        NONE
    }
}
