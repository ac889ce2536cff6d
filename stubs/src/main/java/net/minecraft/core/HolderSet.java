// Stand-in for Minecraft's HolderSet: a list of registry entries; a named one is a tag.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    final class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents;

        public Named(TagKey<T> key, List<Holder<T>> contents) {
            this.key = key;
            // Fixed at construction, unlike Minecraft, where a named set's contents are bound
            // later.
            this.contents = List.copyOf(contents);
        }

        public TagKey<T> key() {
            return key;
        }

        @Override
        public Iterator<Holder<T>> iterator() {
            return contents.iterator();
        }
    }
}
