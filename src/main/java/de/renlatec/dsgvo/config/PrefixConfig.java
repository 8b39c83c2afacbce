/*
 * Holds one shared prefix.yml configuration, loaded when the class first initializes, so
 * DSGVO.getInstance() must already be set by then; save writes that same object back and prints,
 * rather than throws, any IOException.
 */
package de.renlatec.dsgvo.config;

import de.renlatec.dsgvo.DSGVO;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class PrefixConfig {

    private static final File file = new File(DSGVO.getInstance().getDataFolder(), "prefix.yml");
    private static final YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);

    public static YamlConfiguration getConfiguration() {
        return configuration;
    }

    public static void save() {
        try {
            configuration.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
