// Bukkit API stand-in.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    static Server server;
    private static final CommandSender console = new CommandSender();

    public static Server getServer() { return server; }

    public static CommandSender getConsoleSender() { return console; }

    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }

    /**
     * Unlike Bukkit, this stub also returns players who were kicked.
     */
    public static Player getPlayer(UUID uuid) {
        return server.players.values().stream().filter(p -> p.getUniqueId().equals(uuid)).findFirst().orElse(null);
    }
}
