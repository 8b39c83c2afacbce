/*
 * On each join it makes sure a players row exists, then opens the consent inventory if
 * state.active is on and the player has not yet accepted.
 */
package de.renlatec.dsgvo.listener;

import de.renlatec.dsgvo.config.PrefixConfig;
import de.renlatec.dsgvo.manager.InventoryManager;
import de.renlatec.dsgvo.sql.PlayerSQL;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // Creating the row first means a new player reads as not accepted, because the row starts
        // as 'false'.
        PlayerSQL.createPlayer(player.getUniqueId());

        // Read on every join, so a /dsgvo toggle takes effect without a restart.
        if(PrefixConfig.getConfiguration().getBoolean("state.active")) {
            if (PlayerSQL.haveAccept(player.getUniqueId()) == false) {
                InventoryManager.openDSGVOInventory(player);
             }
        }
    }




}
