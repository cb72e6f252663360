// Stand-in for the Minecraft server: host, managers, scheduler and economy.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements Economy {
	private ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
	CommandSender console = new CommandSender("console", true);
	Map<UUID, Player> players = new HashMap<>();
	private Map<String, Command> commands = new HashMap<>();
	private Map<String, Double> money = new HashMap<>();
	private List<Listener> listeners = new ArrayList<>();
	private JavaPlugin plugin;

	public Server(File plugins) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(plugins, (String) description.get("name")));
		enablePlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) try { server.run(in.nextLine()); } catch (ExecutionException e) { e.getCause().printStackTrace(); }
		server.thread.shutdown();
	}

	public void run(String line) throws Exception { thread.submit(() -> { handle(line.split(" ")); return null; }).get(); }

	private void handle(String[] words) throws Exception {
		if (words[0].equals("op")) { player(words[1], true); return; }
		CommandSender sender = words[0].equals("console") ? console : player(words[0], false);
		Command command = commands.get(words[1].substring(1));
		if (words[1].equals("move")) {
			Player player = (Player) sender;
			double[] n = Arrays.stream(words, 3, 8).mapToDouble(Double::parseDouble).toArray();
			Location to = new Location(getWorld(words[2]), n[0], n[1], n[2], (float) n[3], (float) n[4]);
			fire(new PlayerMoveEvent(player, player.getLocation(), to));
			player.teleport(to);
		} else command.getExecutor().onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
	}

	private Player player(String name, boolean op) throws Exception {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			players.put((player = new Player(name, op)).getUniqueId(), player);
			money.put(name, 100.0);
			fire(new PlayerJoinEvent(player));
		}
		return player;
	}

	private void fire(Object event) throws Exception {
		for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}

	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	/**
	 * Makes a world for any name, where Bukkit gives null for one not loaded.
	 */
	public World getWorld(String name) { return new World(name); }
	public Command getPluginCommand(String name) { return commands.computeIfAbsent(name, n -> new Command()); }
	/**
	 * Ignores the name, where Bukkit gives null for a plugin that is not loaded.
	 */
	public JavaPlugin getPlugin(String name) { return plugin; }
	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
	/**
	 * Only clears every listener and calls no onDisable, unlike Bukkit.
	 */
	public void disablePlugin(JavaPlugin plugin) { listeners.clear(); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Waits ticks times 50 ms of wall-clock time, where Bukkit counts actual server ticks.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) { thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS); }
	/**
	 * Always gives this server, where Bukkit gives null when no provider is registered.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return new RegisteredServiceProvider<>(service.cast(this)); }
	public boolean has(Player player, double amount) { return money.get(player.getName()) >= amount; }
	public void withdrawPlayer(Player player, double amount) { money.merge(player.getName(), -amount, Double::sum); }
}
