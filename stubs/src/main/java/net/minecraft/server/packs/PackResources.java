// Stand-in for Minecraft's PackResources: a resource or data pack.
package net.minecraft.server.packs;

public interface PackResources {
    String packId();
}
