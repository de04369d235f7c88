/*
 * Counts each block a player in a non-creative mode breaks whose type name is listed under
 * CountedBlocks in config.yml, storing the total per player UUID in Playerdata.yml and on their
 * sidebar. Once a player's running total reaches the DoubleReward or TripleReward thresholds,
 * extra drops are produced for that block.
 */
package me.PelroVia.MineRewards;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Score;

	public class L_BlockBreakEvent implements Listener {  
	  	private M_MineRewards plugin;
		
	  	
		public L_BlockBreakEvent(M_MineRewards m) {
			plugin = m;
		}
	
	    @EventHandler
	    public void onBlockBreak(BlockBreakEvent e) {	  
	    ConfigAccessor config = new ConfigAccessor(plugin, "config.yml");
	  	// The list is read from config.yml on every break, so changes to CountedBlocks apply
	  	// without a restart; each break stops at the first matching entry.
	  	for (String type : config.getConfig().getStringList("CountedBlocks")) {
	  		if (e.getBlock().getType().toString().equals(type)) {
	  			// Creative players are skipped entirely, so neither the count nor the file
	  			// changes.
	  			if (e.getPlayer().getGameMode() == GameMode.CREATIVE) break;
			    ConfigAccessor ca = new ConfigAccessor(plugin, "Playerdata.yml");
			    Player p = e.getPlayer();
			    Score score = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore("MinedBlocks");
			    score.setScore(score.getScore()+1);
			    // getInt yields 0 for a missing key, so a player without an entry starts counting
			    // from 1.
			    ca.getConfig().set(p.getUniqueId().toString()+".MinedBlocks", ca.getConfig().getInt(p.getUniqueId().toString()+".MinedBlocks")+1);
			    ca.saveConfig();
			   
			    
			    // The stored total already includes this block, so with DoubleReward 100 the 100th
			    // counted block is the first to get an extra drop.
			    if (ca.getConfig().getInt(p.getUniqueId().toString()+".MinedBlocks") < config.getConfig().getInt("DoubleReward")) break;	
                
			    Material material = e.getBlock().getType();
			    	// Dropping the block's items and then restoring its type lets the event's own
			    	// break drop them again, giving one extra set of drops per reached threshold.
			    	e.getBlock().breakNaturally();
			    	e.getBlock().setType(material);
			    	
			    if (ca.getConfig().getInt(p.getUniqueId().toString()+".MinedBlocks") < config.getConfig().getInt("TripleReward")) break;
			    
			    	e.getBlock().breakNaturally();
			    	e.getBlock().setType(material);
			    
			    break;		
			}
	  		}
	    }
	  
}
