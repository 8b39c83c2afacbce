/*
 * Enforces the choice made in the consent inventory, which is recognised only by its title. The
 * green dye records acceptance and closes the view, and the red dye kicks the player. Closing the
 * view any other way kicks anyone whose stored flag is still not true. Because setState runs
 * before closeInventory, onClose then finds the accepted row and does not kick.
 */
package de.renlatec.dsgvo.listener;

import de.renlatec.dsgvo.DSGVO;
import de.renlatec.dsgvo.sql.PlayerSQL;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class ClickListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // The cast runs for every click in any inventory, before the title is checked.
        Player player = (Player) event.getWhoClicked();
        // Must equal the title set in InventoryManager, ignoring case.
        if(event.getView().getTitle().equalsIgnoreCase("§8\u00BB §9DSGVO")) {
            // Every click in this view is cancelled, so neither the dyes nor the filler panes can
            // be taken or moved.
            event.setCancelled(true);

            // clicks outside the inventory have no item
            if(event.getCurrentItem() == null) {
                return;
            }

            if(event.getCurrentItem().getType() == Material.RED_DYE) {
                player.kickPlayer("§9DSGVO §8\u00BB §7Du hast die §9DSGVO §7nicht aktzeptiert");
            } else if(event.getCurrentItem().getType() == Material.GREEN_DYE) {
                PlayerSQL.setState(player.getUniqueId(), true);
                player.closeInventory();
                player.sendMessage(DSGVO.getInstance().getPrefix() + "Du hast die §9DSGVO §7aktzeptiert§8.");
                player.sendMessage(DSGVO.getInstance().getPrefix() + "Du kannst die §9DSGVO §7auf" + " §9" + DSGVO.getInstance().getWebsite() + " §7nachlesen§8!");
            }
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        // This also fires when the green dye closes the view; by then VALUE is 'true', so the
        // player stays.
        if(event.getView().getTitle().equalsIgnoreCase("§8\u00BB §9DSGVO") && PlayerSQL.haveAccept(event.getPlayer().getUniqueId()) == false) {
            Player player = (Player) event.getPlayer();
            player.kickPlayer("§9DSGVO §8\u00BB §7Du musst die §9DSGVO §7aktzeptieren");
        }
    }

}
