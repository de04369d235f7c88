/*
 * On each join, ensures the player has a Playerdata.yml entry, records their current name, and
 * gives them a fresh sidebar scoreboard. The sidebar shows stored mined blocks and kills, the
 * online count and, when a Vault economy is present, their balance. Every online player's Online
 * score is then refreshed.
 */
package me.PelroVia.MineRewards;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

	public class L_PlayerJoin implements Listener {  
		
		private M_MineRewards plugin;
		
		public L_PlayerJoin(M_MineRewards m) {
			plugin = m;
		}
		
		private Economy economy = M_MineRewards.economy;	

		@EventHandler
		public void onPlayerJoin(PlayerJoinEvent e) {
			ConfigAccessor ca = new ConfigAccessor(plugin, "Playerdata.yml");

	        Player p = e.getPlayer();
	        

	        //Generate config entry
			    if (!ca.getConfig().isSet(p.getUniqueId().toString())) {
			        ca.getConfig().set(p.getUniqueId().toString()+".MinedBlocks", 0);	
			        ca.getConfig().set(p.getUniqueId().toString()+".Kills", 0);
			        ca.saveConfig();
			    }		
			    // The name is rewritten on every join, so it follows name changes under the same
			    // UUID.
			    ca.getConfig().set(p.getUniqueId().toString()+".Name", p.getName());
			    ca.saveConfig();
			    //Generate scoreboard for the joining player
			     Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
			     Objective stats = sb.registerNewObjective("Stats", "Stats");
			     stats.setDisplaySlot(DisplaySlot.SIDEBAR);
			     stats.getScore("MinedBlocks").setScore(ca.getConfig().getInt(p.getUniqueId().toString()+".MinedBlocks"));
			     stats.getScore("Kills").setScore(ca.getConfig().getInt(p.getUniqueId().toString()+".Kills"));
			     // The joining player is already in the online list here, so they count
			     // themselves.
			     stats.getScore("Online").setScore(plugin.getServer().getOnlinePlayers().length);
			     if (economy != null) {
			    	 // The balance is truncated to an int, so 12.75 shows as 12.
			    	 stats.getScore("Money").setScore((int) economy.getBalance(p));
			     }
			     p.setScoreboard(sb);
			     
			     //update Online scoreboard for everyone
			     for (Player player : plugin.getServer().getOnlinePlayers()) {
			    	 player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore("Online").setScore(plugin.getServer().getOnlinePlayers().length);
			     }		     
		}
  
}
