// Spigot server stand-in, driven by console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private JavaPlugin plugin;

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = start();
        new Scanner(System.in).useDelimiter("\n").tokens().takeWhile(line -> !line.equals("stop")).forEach(server::console);
        server.plugin.onDisable();
    }

    public static Server start() throws ReflectiveOperationException {
        Server server = new Server();
        Bukkit.server = server;
        server.plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain()).getDeclaredConstructor().newInstance();
        server.plugin.onEnable();
        return server;
    }

    public void console(String line) {
        String[] args = line.split(" ");
        Player player = getPlayer(args[1]);
        if(args[0].equals("join")) {
            players.put(args[1], player = new Player(args[1]));
            callEvent(new PlayerJoinEvent(player));
        } else if(player == null) {
            System.out.println(args[1] + " is not online");
        } else if(args[0].equals("op")) {
            player.setOp(true);
        } else if(args[0].equals("click") && player.getOpenInventory() != null) {
            callEvent(new InventoryClickEvent(player, Integer.parseInt(args[2])));
        } else if(args[0].equals("close")) {
            player.closeInventory();
        } else if(args[0].equals("cmd")) {
            plugin.getCommand(args[2].substring(1)).execute(player, args[2].substring(1), Arrays.copyOfRange(args, 3, args.length));
        }
    }

    /**
     * Matches the exact name only; Bukkit's getPlayer(String) also matches a name prefix.
     */
    public Player getPlayer(String name) { return players.containsKey(name) && players.get(name).isOnline() ? players.get(name) : null; }

    public Server getPluginManager() { return this; }

    /**
     * The plugin argument is ignored, whereas Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if(method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    /**
     * Handlers run in the order they were registered, with no priority and no ignoreCancelled
     * check, unlike Bukkit.
     */
    public void callEvent(Object event) {
        handlers.forEach((method, listener) -> {
            try {
                if(method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        });
    }
}
