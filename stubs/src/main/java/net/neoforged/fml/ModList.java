// Stand-in for FML's ModList: the loaded mods' scan data, filled by the launcher.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforgespi.language.IModInfo;
import net.neoforged.neoforgespi.language.ModFileScanData;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModFileScanData> scanData = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public List<ModFileScanData> getAllScanData() {
        return scanData;
    }

    public List<IModInfo> getMods() {
        return scanData.stream().flatMap(data -> data.getIModInfoData().stream()).flatMap(file -> file.getMods().stream()).toList();
    }
}
