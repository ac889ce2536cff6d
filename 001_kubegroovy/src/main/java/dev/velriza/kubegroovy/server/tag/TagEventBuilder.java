/*
 * Tag builder that merges a tag's loaded entries with the additions and removals recorded in the
 * inherited TagBuilder state.
 */
package dev.velriza.kubegroovy.server.tag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagLoader;

final class TagEventBuilder extends TagBuilder {

    private final List<TagLoader.EntryWithSource> baseEntries;

    TagEventBuilder(List<TagLoader.EntryWithSource> baseEntries) {
        this.baseEntries = List.copyOf(baseEntries);
    }

    boolean isEmpty() {
        // Empty when the base entries are replaced or absent and nothing was added or removed.
        return (shouldReplace() || baseEntries.isEmpty()) && entries.isEmpty() && removeEntries.isEmpty();
    }

    List<TagLoader.EntryWithSource> buildEntries() {
        List<TagLoader.EntryWithSource> result = new ArrayList<>();
        // Order is base entries, then additions, then removals, with each new entry tagged with
        // the custom source name.
        if (!shouldReplace()) {
            result.addAll(baseEntries);
        }
        for (TagEntry entry : entries) {
            result.add(new TagLoader.EntryWithSource(entry, "KubeGroovy Custom Tags"));
        }
        for (TagEntry entry : removeEntries) {
            result.add(new TagLoader.EntryWithSource(entry, "KubeGroovy Custom Tags", true));
        }
        return result;
    }
}
