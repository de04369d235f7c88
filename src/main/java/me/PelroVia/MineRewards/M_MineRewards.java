/*
 * Plugin entry point: on enable it loads config.yml, looks up a Vault economy provider, and
 * registers the four listeners with the server, passing itself so they can reach the server and
 * data files.
 */
package me.PelroVia.MineRewards;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

	public class M_MineRewards extends JavaPlugin{
		/**
		 * Stays null when no economy provider is registered; the join listener then leaves the
		 * Money score out.
		 */
		public static Economy economy = null;
	      @Override
	      public void onEnable(){
	    	  ConfigAccessor config = new ConfigAccessor(this, "config.yml");
	    	  // Config is loaded before any listener exists, since the block listener reads
	    	  // config.yml on every break.
	    	  config.loadConfig();
	    	   
	          PluginManager pm = getServer().getPluginManager();
	          // listeners copy the economy on construction, so it must be set up first
	          setupEconomy();
	          pm.registerEvents(new L_BlockBreakEvent(this), this);
	          pm.registerEvents(new L_PlayerJoin(this), this);
	          pm.registerEvents(new L_KillEvent(this), this);
	          pm.registerEvents(new L_PlayerQuitEvent(this), this);
	          System.out.println("[MineRewards] sucsessfully enabled.");
	    }
	     
	      @Override
	      public void onDisable(){
	    	  System.out.println("[MineRewards] sucsessfully disabled.");

	    }  

	      /**
	       * Returns whether an economy provider was found and stored in the static field.
	       */
	      private boolean setupEconomy()
	    	    {
	    	        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
	    	        if (economyProvider != null) {
	    	            economy = economyProvider.getProvider();
	    	        }

	    	        return (economy != null);
	    	    }
}
