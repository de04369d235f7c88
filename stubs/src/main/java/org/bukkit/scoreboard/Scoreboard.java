// Bukkit API stand-in.
package org.bukkit.scoreboard;

public interface Scoreboard {
	Objective registerNewObjective(String name, String criteria);
	Objective getObjective(DisplaySlot slot);
}
