/*
 * Launches a game with a server script that logs every InventoryChangedEvent and then fills slots
 * 2 and 7 of the first player with sticks. The test expects exactly those two slots to be
 * reported, each with its stack. Both reports must come after the script's own "slots set" line,
 * that is, after setStackInSlot has already returned.
 */
package dev.velriza.kubegroovy.player;

import dev.velriza.kubegroovy.LauncherTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InventoryListenerTest {
    @Test
    void changedSlotsOfALoggedInPlayerArePostedOnALaterTick(@TempDir Path game) throws Exception {
        Path scripts = Files.createDirectories(game.resolve("kubegroovy/server_scripts"));
        // The script writes "slots set" only after both setStackInSlot calls, so that line marks
        // the point where the script finished changing the inventory.
        Files.writeString(scripts.resolve("inventory.groovy"), """
                import net.minecraft.world.item.ItemStack
                import net.minecraft.world.item.Items
                def player = net.neoforged.neoforge.server.ServerLifecycleHooks.currentServer.playerList.players[0]
                net.neoforged.neoforge.common.NeoForge.EVENT_BUS.addListener(dev.velriza.kubegroovy.player.InventoryChangedEvent) { event ->
                    log "changed: ${event.slot} ${event.item.item == Items.STICK}"
                }
                player.inventory.setStackInSlot(2, new ItemStack(Items.STICK))
                player.inventory.setStackInSlot(7, new ItemStack(Items.STICK))
                log 'slots set'
                """);

        // The mod adds the player's listener to its inventory menu at login; the server tick broadcasts the changes.
        String output = LauncherTest.launch(game, "stop\n");

        // Keeps each matching line from "changed: " onward, dropping whatever prefix the logger
        // adds in front.
        List<String> changes = output.lines().filter(line -> line.contains("changed: ")).map(line -> line.substring(line.indexOf("changed: "))).toList();
        // Exactly two events, in slot order, each holding a stick; the full output is the failure
        // message.
        assertEquals(List.of("changed: 2 true", "changed: 7 true"), changes, output);
        // The index comparison proves the order: the "slots set" line must come before the first
        // change event.
        assertTrue(output.indexOf("slots set") < output.indexOf("changed: 2"), output);
    }
}
