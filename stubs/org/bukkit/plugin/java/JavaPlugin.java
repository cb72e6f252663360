// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private File dataFolder;

	public void init(File dataFolder) { this.dataFolder = dataFolder; }
	public void onEnable() {}
	public void reloadConfig() {}
	public String getName() { return dataFolder.getName(); }
	public File getDataFolder() { return dataFolder; }
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().getPluginCommand(name); }

	/**
	 * Ignores replace and throws if the file exists, where Bukkit with false keeps the file and
	 * logs a warning.
	 */
	public void saveResource(String path, boolean replace) {
		try (InputStream in = getClass().getResourceAsStream("/" + path)) { dataFolder.mkdirs(); Files.copy(in, new File(dataFolder, path).toPath()); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
