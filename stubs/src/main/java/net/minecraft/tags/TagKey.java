// Stand-in for Minecraft's TagKey (host engine): a named tag whose members the host's data binds.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private final ResourceLocation location;
    private final Set<Object> members = new HashSet<>();

    private TagKey(ResourceLocation location) {
        this.location = location;
    }

    /**
     * Drops the registry argument and stores members itself; the real TagKey keeps its registry
     * and holds no members.
     */
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location, Object... members) {
        TagKey<T> tag = new TagKey<>(location);
        tag.members.addAll(Set.of(members));
        return tag;
    }

    public ResourceLocation location() {
        return location;
    }

    public boolean contains(Object value) {
        return members.contains(value);
    }
}
