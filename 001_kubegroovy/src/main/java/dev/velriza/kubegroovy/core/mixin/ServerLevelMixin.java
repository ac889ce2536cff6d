/*
 * Attaches a lazily built persistent compound tag to each server level, stored inside the server's
 * persistent data under the level's dimension identifier, and shadows the level's player and
 * entity accessors while hiding them from scripts.
 */
package dev.velriza.kubegroovy.core.mixin;

import dev.velriza.kubegroovy.core.ServerLevelKGY;
import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.LevelEntityGetter;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@RemapPrefixForGY("kgy$")
@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin implements ServerLevelKGY {

    @Unique
    private @Nullable CompoundTag kgy$persistentData;

    @Override
    public CompoundTag kgy$getPersistentData() {
        // The first call reuses the compound already stored under this dimension's key, or a new
        // empty one, and caches it so later calls skip the lookup.
        if (kgy$persistentData == null) {
            String dimensionId = kgy$self().dimension().identifier().toString();
            kgy$persistentData = kgy$self().getServer().kgy$getPersistentData().getCompound(dimensionId)
                    .orElseGet(CompoundTag::new);
            // Putting the tag back keeps a newly created one inside the server data, so writes
            // made to it are stored.
            kgy$self().getServer().kgy$getPersistentData().put(dimensionId, kgy$persistentData);
        }

        return kgy$persistentData;
    }

    @Shadow
    @HideFromGY
    public abstract List<ServerPlayer> players();

    @Shadow
    @HideFromGY
    public abstract LevelEntityGetter<Entity> getEntities();

}
