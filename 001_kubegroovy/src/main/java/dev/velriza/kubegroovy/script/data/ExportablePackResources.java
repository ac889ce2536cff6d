package dev.velriza.kubegroovy.script.data;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.server.packs.PackResources;

public interface ExportablePackResources extends PackResources {
    /**
     * Path used for exporting this pack's resources. Defaults to the pack ID.
     */
    default String exportPath() {
        return packId();
    }

    /**
     * Exports all resources for this pack into {@code target}.
     */
    void export(Path target) throws IOException;
}
