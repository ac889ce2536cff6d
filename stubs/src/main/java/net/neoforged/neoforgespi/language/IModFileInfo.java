// Stand-in for NeoForge SPI's IModFileInfo: the mods one file declares.
package net.neoforged.neoforgespi.language;

import java.util.List;

public interface IModFileInfo {
    List<IModInfo> getMods();
}
