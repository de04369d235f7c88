/*
 * Adds one kill to the killer's count in Playerdata.yml whenever a player dies at another player's
 * hands, then mirrors the stored total on the killer's sidebar.
 */
package me.PelroVia.MineRewards;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scoreboard.DisplaySlot;

	public class L_KillEvent implements Listener {  
  
		private M_MineRewards plugin;
		  
		public L_KillEvent(M_MineRewards m) {
			plugin = m;
		}

    @EventHandler
    public void onPlayerKill(PlayerDeathEvent e) {
          // Deaths with no player killer are ignored.
          if(e.getEntity().getKiller() != null){
          	Player killer = e.getEntity().getKiller();
          	ConfigAccessor ca = new ConfigAccessor(plugin, "Playerdata.yml");
          	int kills = ca.getConfig().getInt(killer.getUniqueId().toString()+".Kills");
          	ca.getConfig().set(killer.getUniqueId().toString()+".Kills", kills+1);
          	ca.saveConfig();
          	
          	// The sidebar is set from the saved value rather than incremented, so it always shows
          	// the same number as the file.
          	killer.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore("Kills").setScore(ca.getConfig().getInt(killer.getUniqueId().toString()+".Kills"));		
          }
    }
  
}
