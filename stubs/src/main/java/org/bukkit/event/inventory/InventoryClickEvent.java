// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final Player whoClicked;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, int slot) {
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public Player getWhoClicked() { return whoClicked; }

    /**
     * Returns the open Inventory, whereas Bukkit returns an InventoryView.
     */
    public Inventory getView() { return whoClicked.getOpenInventory(); }

    public ItemStack getCurrentItem() { return slot >= 0 && slot < getView().getSize() ? getView().getItem(slot) : null; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
