// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;
	/**
	 * Replaces any earlier server, unlike Bukkit, which throws on a second call.
	 */
	public static void setServer(Server s) { server = s; }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
}
