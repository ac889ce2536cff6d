// Stand-in for Minecraft's TagLoader: only its entry-with-source record.
package net.minecraft.tags;

public class TagLoader {
    public record EntryWithSource(TagEntry entry, String source, boolean remove) {
        public EntryWithSource(TagEntry entry, String source) {
            this(entry, source, false);
        }
    }
}
