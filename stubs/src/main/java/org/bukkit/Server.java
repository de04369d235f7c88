// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	Player[] getOnlinePlayers();
	PluginManager getPluginManager();
	ServicesManager getServicesManager();
	ScoreboardManager getScoreboardManager();
}
