// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	boolean has(Player player, double amount);
	/**
	 * Returns nothing, where Vault returns an EconomyResponse.
	 */
	void withdrawPlayer(Player player, double amount);
}
