// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends OfflinePlayer {
	GameMode getGameMode();
	Player getKiller();
	Scoreboard getScoreboard();
	void setScoreboard(Scoreboard scoreboard);
}
