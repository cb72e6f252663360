/*
 * Runs the plugin's startup and holds the state that the command executors, listeners and the API
 * helper reach through a shared plugin reference. onEnable builds the configuration, language and
 * data wrappers first, then reads the prefix, runs the MySQL setup, registers the four commands
 * and two listeners, loads the economy and copies the disabled-world names into disworld. The
 * economy check and the prefix both need the wrappers in place, so they must come after them. The
 * queue list of UUIDs and the two flags are public, so any holder of the plugin can read or change
 * them.
 */
package src.me.seb.java;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import src.me.seb.java.api.SHomes;
import src.me.seb.java.commands.Command;
import src.me.seb.java.commands.Delhome;
import src.me.seb.java.commands.HomeCommand;
import src.me.seb.java.commands.SetHome;
import src.me.seb.java.configuration.Configuration;
import src.me.seb.java.configuration.DataManage;
import src.me.seb.java.configuration.LangConfiguration;
import src.me.seb.java.events.OnJoin;
import src.me.seb.java.events.PlayersListener;
import src.me.seb.java.extra.Debug;
import src.me.seb.java.extra.MySQL;

public class SHomesMain extends JavaPlugin {
	public Configuration config;
	public LangConfiguration lang;
	public DataManage data;
	
	/**
	 * SHomes checks this flag to choose between the YAML data file and MySQL.
	 */
	public boolean mysqlEnabled = false;
	public boolean economyEnabled = false;
	public Economy eco;
	
	/**
	 * The list does not guard against duplicates, and remQueue removes only the first match, so
	 * adding a UUID twice needs two removals.
	 */
	public List<UUID> queue;
	
	
	
	/**
	 * These are built when the object is created, which is before onEnable, so the config wrappers
	 * do not exist yet during their construction.
	 */
	public Debug debug = new Debug(this);
	public SHomes api = new SHomes(this);
	public MySQL mysql = new MySQL(this);
	
	public List<String> disworld = new ArrayList<String>();
	
	
	public String prefix;
	
	@Override
	public void onEnable() {
		super.onEnable();
		queue = new ArrayList<UUID>();
		
		config = new Configuration(this);
		lang = new LangConfiguration(this);
		data = new DataManage(this);
		
		// The prefix is read only once here, so a changed prefix is used only after the next
		// enable.
		prefix = lang.getConfig().getString("prefix");
		mysql.mysqlSetup();
		commandsLoader();
		eventsLoader();
		loadEconomy();
		
		consoleMessage("&e[HOMES36]  &fv1.6.0 Coming soon...");
		consoleMessage("&e[HOMES36]  &fLoading disabled worlds!");
		// reload disables and re-enables this same object, and the list is created only once with
		// it, so without clear the world names would pile up on each reload.
		disworld.clear();
		if (config.getConfig().getStringList("disabled-worlds").size() > 0) {
			consoleMessage("&e[HOMES36]  &cDisabled Worlds ");
			for (String world : config.getConfig().getStringList("disabled-worlds")) {
				disworld.add(world);
				consoleMessage("&f - " + world);
			}
		}
		
		if (debug.isDebug()) { 
			consoleMessage("&e[HOMES36]  &f[DEBUG] Enabled debug!");
			debug.getHomes();
		}
	}
	
	public void consoleMessage(String message) { 
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

	
	/**
	 * Because onEnable runs again, the config, lang and data wrappers and the queue are all
	 * rebuilt.
	 */
	public void reload() { 
		Bukkit.getPluginManager().disablePlugin(this);
		Bukkit.getPluginManager().getPlugin(this.getName()).reloadConfig();
		Bukkit.getPluginManager().enablePlugin(this);
	}
	
	
	
	/**
	 * Placeholders are replaced before colour translation, so & codes in the prefix are coloured
	 * as well; for example, "{prefix} &aHi {p}" with prefix "&e[H]" for Steve becomes "&e[H] &aHi
	 * Steve".
	 */
	public void playerMessage(CommandSender p, String message) { 
		message = message.replace("{prefix}", prefix);
		message = message.replace("{p}", p.getName());
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		
	}
	
	public void commandsLoader() { 
		getCommand("shomes").setExecutor(new Command(this));
		getCommand("sethome").setExecutor(new SetHome(this));
		getCommand("home").setExecutor(new HomeCommand(this));
		getCommand("delhome").setExecutor(new Delhome(this));
	}
	
	/**
	 * Uses volume 1 and pitch 1, at the player's own location.
	 */
	public void playSound(Player p, Sound sound) { 
		p.playSound(p.getLocation(), sound, 1, 1);
	}
	
	public void eventsLoader() { 
		getServer().getPluginManager().registerEvents(new PlayersListener(this), this);
		getServer().getPluginManager().registerEvents(new OnJoin(this), this);
	}
	
	public void addQueue(UUID id) {
		queue.add(id);
	}
	
	public void remQueue(UUID id) { 
		queue.remove(id);
	}
	
	public boolean isQueue(UUID id) { 
		return queue.contains(id);
	}
	
	
	/**
	 * eco is not cleared before the lookup, so the result reflects whatever eco holds after it.
	 */
	private boolean setupEconomy() { 
        RegisteredServiceProvider<Economy> economy = getServer().getServicesManager().getRegistration(Economy.class);
        if (economy != null) {
        	
            eco = economy.getProvider();
        }
        
        return (eco != null);
	}
	
	/**
	 * economyEnabled is true only when command.sethome.economy is true and Vault has an economy.
	 */
	public void loadEconomy() { 
		// The reset makes sure a reload with the option turned off leaves the economy disabled.
		economyEnabled = false;
		if (config.getConfig().getBoolean("command.sethome.economy")) {
			if (setupEconomy()) { 
				consoleMessage("&e[HOMES36]  &7Economy is enabled");
				economyEnabled = true;
			} else { 
				consoleMessage("&e[HOMES36]  &7Economy is enabled in the config but is disable!");
				economyEnabled = false;
			}
		}
	}
	
}
