// Stand-in for Minecraft's IoSupplier: only the members KubeGroovy's stand-ins call.
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    T get() throws IOException;
}
