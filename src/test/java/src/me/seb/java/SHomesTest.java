/*
 * Runs the plugin end to end on the stub server: each test starts a fresh server on a temporary
 * plugins folder, captures standard output and feeds lines such as "Steve /home" or "Steve move
 * world x y z yaw pitch" through run, then checks the printed replies. set writes config.yml and
 * reloads as the console, and start sets a one-second home delay.
 */
package src.me.seb.java;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.List;
import org.bukkit.*;
import org.junit.*;

public class SHomesTest {
	/**
	 * Moves Steve to (10, 70, -5) with yaw 12.7 and pitch 33.3, the values the tests later look
	 * for in the stored home.
	 */
	private static final String AWAY = "Steve move world 10 70 -5 12.7 33.3";
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private SHomesMain plugin;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		new Server(Files.createTempDirectory("plugins").toFile());
		plugin = (SHomesMain) Bukkit.getPluginManager().getPlugin("SHomes");
		set("command.home.delay", 1);
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) Bukkit.getServer().run(line);
		return out.toString();
	}

	private String set(String path, Object value) throws Exception {
		plugin.config.getConfig().set(path, value);
		plugin.config.save();
		return run("console /shomes reload");
	}

	/**
	 * Sleeps 1300 ms, past the one-second delay the stub runs as 20 ticks of 50 ms, then reads
	 * Steve's yaw to tell whether the teleport happened.
	 */
	private float steveYawAfterDelay() throws Exception {
		Thread.sleep(1300);
		return Bukkit.getPlayer("Steve").getLocation().getYaw();
	}

	@Test
	public void startListsDisabledWorldsAndDebugHomes() throws Exception {
		run("Steve /sethome");
		assertTrue(set("debug", true).matches("(?s).* - world_the_end.*Home of .*"));
	}

	@Test
	public void homeTeleportsAfterDelayUnlessMoved() throws Exception {
		// The last move only turns the head, so the teleport still fires and Steve lands at the
		// home with yaw 12.7.
		run(AWAY, "Steve /sethome", "Steve move world 0 64 0 0 0", "Steve /home", "Steve move world 0 64 0 90 0");
		assertEquals(12.7, steveYawAfterDelay(), 1e-6);
		assertTrue(out.toString().endsWith("ENDERMAN_TELEPORT\n"));
		// Here the second /home is ignored while queued and the move cancels the teleport, so
		// Steve keeps the yaw 0 he moved with.
		assertTrue(run("Steve /home", "Steve /home", "Steve move world 5 64 5 0 0").contains("cancelled"));
		assertEquals(0, steveYawAfterDelay(), 0);
	}

	@Test
	public void delhomeAndRefusals() throws Exception {
		assertTrue(run("console /sethome").contains("Players only"));
		assertTrue(run("Steve /home", "Steve /delhome").matches("(?s)(.*no home){2}.*"));
		assertTrue(run("Steve /sethome", "Steve /delhome", "Steve /home").matches("(?s).*deleted.*no home.*"));
	}

	@Test
	public void reloadAppliesDisabledWorldsAndEconomyBothWays() throws Exception {
		run("Steve /sethome");
		set("disabled-worlds", List.of("world"));
		assertTrue(run("Steve /sethome", "Steve /home").matches("(?s)(.*disabled){2}.*"));
		set("disabled-worlds", List.of());
		set("command.sethome.economy", true);
		// Steve starts with 100 in the stub economy; with the configured cost, two paid /sethome
		// calls are expected to succeed and the third to be refused.
		assertTrue(run("Steve /sethome", "Steve /sethome", "Steve /sethome").matches("(?s)(.*Home set){2}.*can't pay.*"));
		set("command.sethome.economy", false);
		assertTrue(run("Steve /sethome").contains("Home set"));
	}

	@Test
	public void adminCommandAndJoinNotice() throws Exception {
		assertTrue(run("op Admin").contains("HomeSystem"));
		assertEquals("[Steve] [HOMES36] No permission.\n", run("Steve /shomes reload"));
		assertTrue(run(AWAY, "Steve /sethome", "Admin /shomes home Steve", "Admin /shomes home Steve yaw").endsWith("Yaw: 12.7 Pitch: 33.3\n[Admin] Name: Steve yaw: 12.7\n"));
	}

	@Test
	public void mysqlBackend() throws Exception {
		set("mysql.enabled", true);
		assertTrue(plugin.mysqlEnabled);
		assertTrue(run(AWAY, "Steve /sethome", "console /shomes home Steve").endsWith("Yaw: 12.7 Pitch: 33.3\n"));
		assertTrue(set("debug", true).contains("Home of "));
		run("Steve move world 0 64 0 0 0", "Steve /home");
		assertEquals(12.7, steveYawAfterDelay(), 1e-6);
		assertTrue(run("Steve /delhome", "Steve /home").endsWith("no home.\n"));
		// Port 1 makes the connection fail, so the plugin falls back to data.yml and /sethome
		// still works.
		assertTrue(set("mysql.port", 1).contains("can't be reached"));
		assertTrue(run("Steve /sethome").contains("Home set"));
	}
}
