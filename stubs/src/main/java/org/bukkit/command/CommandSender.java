// Bukkit API stand-in.
package org.bukkit.command;

public class CommandSender {

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String permission) { return true; }
}
