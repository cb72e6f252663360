// Stand-in for Bukkit's CommandSender: an operator holds every permission.
package org.bukkit.command;

public class CommandSender {
	private String name;
	private boolean op;

	public CommandSender(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public boolean hasPermission(String permission) { return op; }
	/**
	 * Prints "[name] message" to standard output instead of messaging.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
