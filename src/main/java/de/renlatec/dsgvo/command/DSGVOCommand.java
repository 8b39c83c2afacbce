/*
 * Handles /dsgvo for senders holding dsgvo.admin. With no arguments it flips state.active in
 * PrefixConfig, saves it and reports the new state; any argument only shows a usage line.
 */
package de.renlatec.dsgvo.command;

import de.renlatec.dsgvo.DSGVO;
import de.renlatec.dsgvo.config.PrefixConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DSGVOCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The permission is checked before anything else; returning true keeps Bukkit from adding
        // its own usage text.
        if(!sender.hasPermission("dsgvo.admin")) {
            sender.sendMessage(DSGVO.getInstance().getNoPerm());
            return true;
        }
        if(args.length == 0) {

            // A missing key reads as false, so the first toggle would switch it on; register
            // normally seeds it as true.
            if(PrefixConfig.getConfiguration().getBoolean("state.active")){
                PrefixConfig.getConfiguration().set("state.active", false);
                PrefixConfig.save();
                sender.sendMessage(DSGVO.getInstance().getPrefix() + "Du hast die §9DSGVO §7abfrage §cdeaktiviert");
                return true;

            } else {
                PrefixConfig.getConfiguration().set("state.active", true);
                PrefixConfig.save();
                sender.sendMessage(DSGVO.getInstance().getPrefix() + "Du hast die §9DSGVO §7abfrage §aaktiviert");
                return true;
            }
        } else {
            sender.sendMessage(DSGVO.getInstance().getPrefix() + "/DSGVO");
        }
        // Reached only after the usage line; returning false makes Bukkit also print the command's
        // usage from the plugin description.
        return false;
    }
}
