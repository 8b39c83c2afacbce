/*
 * Static helpers over the players table, using the plugin's shared SQL handle and keyed by the
 * UUID string. createPlayer inserts a row with VALUE 'false' only when existsPlayer finds none.
 * setState writes the flag as text, and haveAccept reads it back as a boolean. A failed query is
 * printed and treated as false.
 */
package de.renlatec.dsgvo.sql;

import de.renlatec.dsgvo.DSGVO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Bukkit;

public class PlayerSQL {

    /**
     * True only when the first matching row has a non-null UUID; an empty result or an
     * SQLException gives false.
     */
    public static boolean existsPlayer(UUID uuid) {
        ResultSet resultSet = DSGVO.getInstance().getSQL().query("SELECT * FROM players WHERE UUID= '" + uuid + "'");
        try {
            if(!resultSet.next()) {
                return false;
            }
            return resultSet.getString("UUID") != null;
        } catch (SQLException throwables) {
            throwables.printStackTrace();
            return false;
        }
    }

    public static void createPlayer(UUID uuid) {
        if(existsPlayer(uuid) == false) {
            // Bukkit.getPlayer needs the player to be online, which holds during the join event.
            // The name is escaped first, e.g. O'Neil is stored as O''Neil.
            DSGVO.getInstance().getSQL().update("INSERT INTO players(UUID, NAME, VALUE) VALUES ('" + uuid + "', '" + escapeLiteral(Bukkit.getPlayer(uuid).getName()) +"', 'false');");
        }
    }

    /**
     * Returns getBoolean of VALUE from the first matching row; an SQLException leaves the result
     * false.
     */
    public static boolean haveAccept(UUID uuid) {
        boolean value = false;
        try {
            ResultSet resultSet = DSGVO.getInstance().getSQL().query("SELECT * FROM players WHERE UUID= '" + uuid + "'");
            if(resultSet.next() && Boolean.valueOf(resultSet.getBoolean("VALUE")) == null) {
            }
            value = resultSet.getBoolean("VALUE");
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
        return value;
    }

    public static void setState(UUID uuid, boolean state) {
        // The boolean turns into 'true' or 'false', the same text form as the 'false' that
        // createPlayer stores.
        DSGVO.getInstance().getSQL().update("UPDATE players SET VALUE= '" + state + "' WHERE UUID= '" + uuid + "';");
    }

    /**
     * Doubles backslashes and single quotes and writes NUL as \0, e.g. a\b becomes a\\b; a null
     * name becomes an empty string.
     */
    private static String escapeLiteral(String value) {
        if(value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("''"); break;
                case '\0': builder.append("\\0"); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }


}
