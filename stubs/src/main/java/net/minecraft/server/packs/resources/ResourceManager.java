// Stand-in for Minecraft's ResourceManager: only the members KubeGroovy calls.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.Identifier;

@FunctionalInterface
public interface ResourceManager {
    Optional<Resource> getResource(Identifier id);
}
