// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<String, Object> map;

    public PluginDescriptionFile(InputStream stream) { map = new Yaml().load(stream); }

    public String getName() { return (String) map.get("name"); }

    public String getMain() { return (String) map.get("main"); }

    /**
     * Gives null without an authors key; Bukkit returns a list.
     */
    public List<String> getAuthors() { return (List<String>) map.get("authors"); }
}
