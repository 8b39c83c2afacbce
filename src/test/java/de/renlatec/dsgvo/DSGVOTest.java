/*
 * Runs the plugin end to end on the stub server, which prints what players see into a buffer.
 * Setup deletes mysql.yml, writes a partial prefix.yml and drops the players table over its own
 * MySQL connection. It then starts the server once for all tests. Tests send console lines, then
 * check the printed text, the stored VALUE rows and the config files. Because this state is
 * shared, each test uses its own player names.
 */
package de.renlatec.dsgvo;

import de.renlatec.dsgvo.sql.SQL;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DSGVOTest {

    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static Statement database;
    static Server server;

    @BeforeAll
    static void enable() throws Exception {
        Files.deleteIfExists(Path.of("plugins/DSGVO/mysql.yml"));
        Files.createDirectories(Path.of("plugins/DSGVO"));
        // Only Prefix and noperm are given, so the first test can check that startup adds website
        // and state after them and leaves these two unchanged.
        Files.writeString(Path.of("plugins/DSGVO/prefix.yml"), "prefix:\n  Prefix: '&cT '\n  noperm: '%PREFIX%Nein'\n");
        database = DriverManager.getConnection("jdbc:mysql://localhost/DeineDatenbase", "DeinUser", "DeinPassword").createStatement();
        database.execute("DROP TABLE IF EXISTS players");
        System.setOut(new PrintStream(out, true));
        server = Server.start();
    }

    /**
     * Clears the buffer, runs the lines in order and returns everything printed while they ran.
     */
    static String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString();
    }

    /**
     * GROUP_CONCAT joins every stored VALUE for the name with commas. One row gives false, two
     * rows would give false,false, and no row gives null.
     */
    static String values(String name) throws Exception {
        ResultSet resultSet = database.executeQuery("SELECT GROUP_CONCAT(VALUE) FROM players WHERE NAME= '" + name + "'");
        resultSet.next();
        return resultSet.getString(1);
    }

    /**
     * Sends the click straight to the handlers and returns whether any of them cancelled it.
     */
    static boolean cancelled(Player player, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player, slot);
        server.callEvent(event);
        return event.isCancelled();
    }

    static String file(String name) throws Exception {
        return Files.readString(Path.of("plugins/DSGVO", name));
    }

    @Test
    void startWritesDefaultsAndKeepsValues() throws Exception {
        assertTrue(file("mysql.yml").contains("host: 127.0.0.1"));
        assertThrows(RuntimeException.class, () -> new SQL("localhost", "DeineDatenbase", "DeinUser", "falsch"));
        assertTrue(file("prefix.yml").contains("Prefix: '&cT '\n  noperm: '%PREFIX%Nein'\n  website: DeineWebsite.de/DSGVO\nstate:\n  active: true"));
    }

    @Test
    void join() throws Exception {
        assertTrue(run("join Alex").contains("3 GREEN_DYE §8» §aAktzeptieren\n4 GRAY_STAINED_GLASS_PANE  \n5 RED_DYE §8» §cAblehnen"));
        assertEquals("false", values("Alex"));
    }

    @Test
    void accept() throws Exception {
        String accept = run("join Ben", "click Ben 3");
        assertTrue(accept.contains("Ben closes") && accept.endsWith("§9DeineWebsite.de/DSGVO §7nachlesen§8!\n"));
        // A player who has already accepted and joins again gets no menu and no message.
        assertEquals("", run("join Ben"));
        assertEquals("true", values("Ben"));
    }

    @Test
    void declineAndCloseKick() {
        assertTrue(run("join Carl", "click Carl 5").endsWith("§7nicht aktzeptiert\n"));
        assertTrue(run("join Dora", "close Dora").contains("Dora kicked"));
    }

    @Test
    void command() throws Exception {
        // Emil is not op, so he gets noperm with %PREFIX% replaced: '&cT ' becomes '§cT ', which
        // gives §cT Nein.
        assertTrue(run("join Emil", "cmd Emil /dsgvo").endsWith("[Emil] §cT Nein\n"));
        assertTrue(run("op Emil", "cmd Emil /dsgvo").contains("§cdeaktiviert"));
        assertTrue(file("prefix.yml").contains("active: false"));
        assertEquals("", run("join Finn"));
        assertTrue(run("cmd Emil /dsgvo").contains("§aaktiviert"));
        out.reset();
        // Runs the command as the console with one unknown argument, and the console gets back
        // only the prefix plus /DSGVO.
        DSGVO.getInstance().getCommand("dsgvo").execute(Bukkit.getConsoleSender(), "dsgvo", new String[] {"x"});
        assertEquals("§cT /DSGVO\n", out.toString());
    }

    @Test
    void clicksThatChangeNothing() throws Exception {
        run("join Gina");
        Player gina = server.getPlayer("Gina");
        // Slot -999 is outside the menu. Neither click kicks Gina, closes her menu or stores a
        // value, but both are cancelled.
        assertTrue(cancelled(gina, -999) && cancelled(gina, 0) && gina.isOnline() && gina.getOpenInventory() != null);
        assertEquals("false", values("Gina"));
        gina.openInventory(Bukkit.createInventory(null, 9, "Truhe"));
        assertFalse(cancelled(gina, 0));
        assertEquals("Gina closes Truhe\n", run("close Gina"));
    }
}
