package de.renlatec.dsgvo.command;

import de.renlatec.dsgvo.DSGVO;
import de.renlatec.dsgvo.config.PrefixConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DSGVOCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        if(!player.hasPermission("dsgvo.admin")) {
            player.sendMessage(DSGVO.getInstance().getNoPerm());
            return true;
        }
        if(args.length == 0) {

            if(PrefixConfig.getConfiguration().getBoolean("state.active")){
                PrefixConfig.getConfiguration().set("state.active", false);
                PrefixConfig.save();
                player.sendMessage(DSGVO.getInstance().getPrefix() + "Du hast die §9DSGVO §7abfrage §cdeaktiviert");
                return true;

            } else {
                PrefixConfig.getConfiguration().set("state.active", true);
                PrefixConfig.save();
                player.sendMessage(DSGVO.getInstance().getPrefix() + "Du hast die §9DSGVO §7abfrage §aaktiviert");

            }
        } else {
            player.sendMessage(DSGVO.getInstance().getPrefix() + "/DSGVO");
        }
        return false;
    }
}
