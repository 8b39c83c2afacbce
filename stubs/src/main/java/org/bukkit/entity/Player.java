// Bukkit API stand-in: what a player is sent or shown is printed.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

    private final String name;
    private boolean op;
    private boolean online = true;
    private Inventory openInventory;

    public Player(String name) { this.name = name; }

    /**
     * The UUID comes from the name bytes, so the same name always gives the same UUID.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public String getName() { return name; }

    public boolean isOnline() { return online; }

    public void setOp(boolean op) { this.op = op; }

    /**
     * Any permission is granted exactly when the player is op, unlike Bukkit's permission lookup.
     */
    public boolean hasPermission(String permission) { return op; }

    public Inventory getOpenInventory() { return openInventory; }

    @Override
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public void kickPlayer(String reason) {
        online = false;
        System.out.println(name + " kicked: " + reason);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " opens " + inventory.getTitle());
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if(item != null) {
                System.out.println(i + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
            }
        }
    }

    public void closeInventory() {
        if(openInventory != null) {
            System.out.println(name + " closes " + openInventory.getTitle());
            Bukkit.getServer().callEvent(new InventoryCloseEvent(this));
            openInventory = null;
        }
    }
}
