// Stand-in for Minecraft's (NeoForge-extended) TagBuilder: the entries to add and remove, and whether to replace.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

public class TagBuilder {
    protected final List<TagEntry> entries = new ArrayList<>();
    protected final List<TagEntry> removeEntries = new ArrayList<>();
    private boolean replace;

    public boolean shouldReplace() {
        return replace;
    }
}
