/*
 * When a player leaves, sets the Online score on every online player's sidebar to the online count
 * minus one.
 */
package me.PelroVia.MineRewards;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.DisplaySlot;

	public class L_PlayerQuitEvent implements Listener {  
		  
		private M_MineRewards plugin;
		  
		public L_PlayerQuitEvent(M_MineRewards m) {
			plugin = m;
		}

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
          	for (Player p : plugin.getServer().getOnlinePlayers()) {
          		// The quitting player is still in the online list while this runs, hence the minus
          		// one.
          		p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore("Online").setScore(plugin.getServer().getOnlinePlayers().length -1);
          	}		     

    }
  
}
