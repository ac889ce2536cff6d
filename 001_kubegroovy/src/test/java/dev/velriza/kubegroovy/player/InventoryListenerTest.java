package dev.velriza.kubegroovy.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class InventoryListenerTest {
    @Test
    void changedSlotsArePostedAsPlayerEvents() {
        var server = new MinecraftServer();
        var player = new ServerPlayer(server, server.overworld());
        var seen = new StringBuilder();
        NeoForge.EVENT_BUS.addListener(InventoryChangedEvent.class, event -> {
            if (event.getPlayer() == player) {
                seen.append(event.getSlot()).append(event.getItem().getItem() == Items.STICK);
            }
        });

        new KubeGroovyInventoryListener(player).slotChanged(player.inventoryMenu, 3, new ItemStack(Items.STICK));

        assertEquals("3true", seen.toString());
    }
}
