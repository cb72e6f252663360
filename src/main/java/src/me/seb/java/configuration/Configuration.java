/*
 * Backs one YAML file in the plugin's data folder: the bundled resource of that name is copied in
 * when the file is missing, then the file is loaded into memory. Changes made through getConfig
 * stay in memory until save writes them back, rethrowing write errors unchecked.
 */
package src.me.seb.java.configuration;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import src.me.seb.java.SHomesMain;

public class Configuration {
	private File file;
	private FileConfiguration config;
	
	public Configuration(SHomesMain plugin) {
		this(plugin, "config.yml");
	}
	
	protected Configuration(SHomesMain plugin, String name) {
		file = new File(plugin.getDataFolder(), name);
		if (!file.exists()) {
			plugin.saveResource(name, false);
		}
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
