// Stand-in for FML's FMLLoader: the current loader and its list of mod files, by module name.
package net.neoforged.fml.loading;

import java.util.HashSet;
import java.util.Set;

public class FMLLoader {
    private static final FMLLoader CURRENT = new FMLLoader();
    private final LoadingModList loadingModList = new LoadingModList();

    public static FMLLoader getCurrent() {
        return CURRENT;
    }

    public LoadingModList getLoadingModList() {
        return loadingModList;
    }

    public static class LoadingModList {
        private final Set<String> modFiles = new HashSet<>();

        /** Adds a mod file, known by the name of the module its classes are in. */
        public void addModFile(String moduleName) {
            modFiles.add(moduleName);
        }

        /** The mod file of the module, or null if no mod file is loaded from it. */
        public Object getModFileById(String moduleName) {
            return modFiles.contains(moduleName) ? moduleName : null;
        }
    }
}
