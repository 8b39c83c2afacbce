/*
 * Plugin entry point that keeps itself in a static field so the command, listeners and PlayerSQL
 * can reach one shared SQL handle and the formatted messages. On enable it prints a console banner
 * and credit line, then register fills in missing config defaults, reads the messages, opens the
 * database and creates the players table. It then wires up the /dsgvo command and the join and
 * click listeners. The getters return null until register has run. On disable it only prints the
 * banner again.
 */
package de.renlatec.dsgvo;

import de.renlatec.dsgvo.command.DSGVOCommand;
import de.renlatec.dsgvo.config.PrefixConfig;
import de.renlatec.dsgvo.config.SQLConfig;
import de.renlatec.dsgvo.listener.ClickListener;
import de.renlatec.dsgvo.listener.JoinListener;
import de.renlatec.dsgvo.sql.SQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class DSGVO extends JavaPlugin {

    /**
     * Set at the start of onEnable and read through getInstance by every other class; null before
     * enabling.
     */
    private static DSGVO instance;
    private SQL sql;

    private String prefix;
    private String noPerm;
    private String website;

    public static DSGVO getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Assigned before register so anything register sets up can already reach getInstance.
        instance = this;
            Bukkit.getConsoleSender().sendMessage
                    (" §a________    ________  _______  ___      ___  ______       \n" +
                    "|\"      \"\\  /\"       )/\" _   \"||\"  \\    /\"  |/    \" \\      \n" +
                    "(.  ___  :)(:   \\___/(: ( \\___) \\   \\  //  /// ____  \\     \n" +
                    "|: \\   ) || \\___  \\   \\/ \\       \\\\  \\/. .//  /    ) :)    \n" +
                    "(| (___\\ ||  __/  \\\\  //  \\ ___   \\.    //(: (____/ //     \n" +
                    "|:       :) /\" \\   :)(:   _(  _|   \\\\   /  \\        /      \n" +
                    "(________/ (_______/  \\_______)     \\__/    \\\"_____/       \n" +
                    "                                                           ");

        Bukkit.getConsoleSender().sendMessage("§9Danke dass du mein DSGVO Plugin nutzt");
        // The plugin description must list at least one author, since get(0) on an empty list
        // throws and register would then never run.
        Bukkit.getConsoleSender().sendMessage("§7Das Plugin wurde von §9" + getDescription().getAuthors().get(0) + " §7entwickelt");

        register();

    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage
                (" §c________    ________  _______  ___      ___  ______       \n" +
                        "|\"      \"\\  /\"       )/\" _   \"||\"  \\    /\"  |/    \" \\      \n" +
                        "(.  ___  :)(:   \\___/(: ( \\___) \\   \\  //  /// ____  \\     \n" +
                        "|: \\   ) || \\___  \\   \\/ \\       \\\\  \\/. .//  /    ) :)    \n" +
                        "(| (___\\ ||  __/  \\\\  //  \\ ___   \\.    //(: (____/ //     \n" +
                        "|:       :) /\" \\   :)(:   _(  _|   \\\\   /  \\        /      \n" +
                        "(________/ (_______/  \\_______)     \\__/    \\\"_____/       \n" +
                        "                                                           ");
    }

    private void register() {

        // Defaults are written only when absent, so values edited in the file survive restarts;
        // all MySQL keys are seeded together under one check.
        if(!SQLConfig.getConfiguration().contains("MySQL")) {
            SQLConfig.getConfiguration().set("MySQL", "MySQL");
            SQLConfig.getConfiguration().set("MySQL.host", "127.0.0.1");
            SQLConfig.getConfiguration().set("MySQL.database", "DeineDatenbase");
            SQLConfig.getConfiguration().set("MySQL.user", "DeinUser");
            SQLConfig.getConfiguration().set("MySQL.password", "DeinPassword");
            SQLConfig.save();
        }

        // Each message key is checked and saved on its own, so a file that lacks just one key gets
        // only that default added.
        if(!PrefixConfig.getConfiguration().contains("prefix.Prefix")) {
            PrefixConfig.getConfiguration().set("prefix.Prefix", "&8[&9DSGVO&8] &7");
            PrefixConfig.save();
        }

        if(!PrefixConfig.getConfiguration().contains("prefix.noperm")) {
            PrefixConfig.getConfiguration().set("prefix.noperm", "%PREFIX% Dazu hast du keine Rechte");
            PrefixConfig.save();
        }

        if(!PrefixConfig.getConfiguration().contains("prefix.website")) {
            PrefixConfig.getConfiguration().set("prefix.website", "DeineWebsite.de/DSGVO");
            PrefixConfig.save();
        }

        // Defaults to true; DSGVOCommand toggles it and JoinListener reads it on every join.
        if(!PrefixConfig.getConfiguration().contains("state.active")) {
            PrefixConfig.getConfiguration().set("state.active", true);
            PrefixConfig.save();
        }
        // Ampersand colour codes become section-sign codes, e.g. "&8[&9DSGVO&8] &7" becomes
        // "§8[§9DSGVO§8] §7".
        prefix = PrefixConfig.getConfiguration().getString("prefix.Prefix").replace("&", "§");
        // %PREFIX% is swapped for the already converted prefix before any remaining ampersands are
        // converted; the default gives the prefix followed by " Dazu hast du keine Rechte".
        noPerm = PrefixConfig.getConfiguration().getString("prefix.noperm").replace("%PREFIX%", prefix).replace("&", "§");
        website = PrefixConfig.getConfiguration().getString("prefix.website").replace("&", "§");

        // Connection settings come straight from the MySQL keys; untouched defaults pass the
        // placeholder values through as they are.
        sql = new SQL(SQLConfig.getConfiguration().getString("MySQL.host"),
                SQLConfig.getConfiguration().getString("MySQL.database"),
                SQLConfig.getConfiguration().getString("MySQL.user"),
                SQLConfig.getConfiguration().getString("MySQL.password"));
        // One row per player; VALUE holds the acceptance flag as the text 'true' or 'false',
        // written by PlayerSQL.
        sql.update("CREATE TABLE IF NOT EXISTS players(UUID VARCHAR(100), NAME VARCHAR(100), VALUE VARCHAR(100));");

        // The dsgvo command must be declared in the plugin description, as getCommand returns null
        // otherwise.
        getCommand("dsgvo").setExecutor(new DSGVOCommand());

        // Listeners are registered last, so they fire only once sql, prefix and website are set.
        getServer().getPluginManager().registerEvents(new JoinListener(), this);
        getServer().getPluginManager().registerEvents(new ClickListener(), this);
    }

    public SQL getSQL() {
        return sql;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNoPerm() {
        return noPerm;
    }

    public String getWebsite() {
        return website;
    }
}
