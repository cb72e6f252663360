/*
 * Keeps homes in a MySQL table with one row per player UUID. mysqlSetup must run first: it clears
 * the plugin's mysqlEnabled flag and sets it again only if connecting and creating the table both
 * succeed, so any failure leaves the plugin on data.yml. Every query goes through run, which binds
 * parameters in order and returns the result as one flat list.
 */
package src.me.seb.java.extra;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

import src.me.seb.java.SHomesMain;

public class MySQL {
	private SHomesMain plugin;
	private Connection connection;
	
	public MySQL(SHomesMain plugin) {
		this.plugin = plugin;
	}
	
	public void mysqlSetup() {
		FileConfiguration config = plugin.config.getConfig();
		plugin.mysqlEnabled = false;
		if (config.getBoolean("mysql.enabled")) {
			try {
				connection = DriverManager.getConnection("jdbc:mysql://" + config.getString("mysql.host") + ":" + config.getInt("mysql.port") + "/" + config.getString("mysql.database"), config.getString("mysql.username"), config.getString("mysql.password"));
				connection.createStatement().execute("CREATE TABLE IF NOT EXISTS homes (uuid VARCHAR(36) PRIMARY KEY, world TEXT, x DOUBLE, y DOUBLE, z DOUBLE, yaw FLOAT, pitch FLOAT)");
				plugin.mysqlEnabled = true;
			} catch (SQLException e) {
				plugin.consoleMessage("&e[HOMES36]  &cMySQL can't be reached, using data.yml");
			}
		}
	}
	
	/**
	 * Rows are flattened column by column, so one row of six selected columns gives six entries
	 * and two rows of one column give two. Statements with no result set, such as DELETE or
	 * REPLACE, make execute return false, leaving the list empty. SQL errors are rethrown as
	 * IllegalStateException.
	 */
	private List<Object> run(String sql, Object... parameters) {
		List<Object> values = new ArrayList<Object>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i]);
			}
			for (ResultSet result = statement.execute() ? statement.getResultSet() : null; result != null && result.next();) {
				for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
					values.add(result.getObject(i));
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}
	
	public boolean playerHasHome(UUID id) {
		return !run("SELECT uuid FROM homes WHERE uuid = ?", id.toString()).isEmpty();
	}
	
	public Location getHomeLocation(UUID id) {
		List<Object> home = run("SELECT world, x, y, z, yaw, pitch FROM homes WHERE uuid = ?", id.toString());
		// Reads the six values by position in the selected order: world, x, y, z, yaw, pitch. With
		// no row for the UUID the list is empty and get(0) throws.
		return new Location(Bukkit.getServer().getWorld((String) home.get(0)), (double) home.get(1), (double) home.get(2), (double) home.get(3), (float) home.get(4), (float) home.get(5));
	}
	
	public void setHome(UUID id, Location home) {
		// The values follow the table's column order uuid, world, x, y, z, yaw, pitch; since uuid
		// is the primary key, REPLACE overwrites an existing row, so each player has at most one
		// home.
		run("REPLACE INTO homes VALUES (?, ?, ?, ?, ?, ?, ?)", id.toString(), home.getWorld().getName(), home.getX(), home.getY(), home.getZ(), home.getYaw(), home.getPitch());
	}
	
	public void delHome(UUID id) {
		run("DELETE FROM homes WHERE uuid = ?", id.toString());
	}
	
	public List<Object> getHomes() {
		return run("SELECT uuid FROM homes");
	}
}
