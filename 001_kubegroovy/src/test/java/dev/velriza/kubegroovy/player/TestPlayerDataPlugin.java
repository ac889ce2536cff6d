/*
 * Stores a "test_attachment" entry in each player's attached data, holding the simple class name
 * of the data's parent.
 */
package dev.velriza.kubegroovy.player;

import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.util.AttachedData;

import net.minecraft.world.entity.player.Player;

/** Attaches {@code test_attachment} to every player's data. */
public class TestPlayerDataPlugin implements KubeGroovyPlugin {
    @Override
    public void attachPlayerData(AttachedData<Player> data) {
        data.put("test_attachment", "attached to " + data.getParent().getClass().getSimpleName());
    }
}
