/*
 * Keeps one YAML file in the plugin's data folder: loadConfig copies the bundled default in when
 * the file is absent and parses it, getConfig parses on first use, and saveConfig writes the held
 * configuration back.
 */
package me.PelroVia.MineRewards;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

	public class ConfigAccessor {
		private JavaPlugin plugin;
		private File file;
		private FileConfiguration config;

		public ConfigAccessor(JavaPlugin m, String fileName) {
			plugin = m;
			file = new File(m.getDataFolder(), fileName);
		}

		public void loadConfig() {
			if (!file.exists()) plugin.saveResource(file.getName(), false);
			config = YamlConfiguration.loadConfiguration(file);
		}

		public FileConfiguration getConfig() {
			// Without a prior loadConfig no default is copied, so a missing file gives an empty
			// configuration.
			if (config == null) config = YamlConfiguration.loadConfiguration(file);
			return config;
		}

		public void saveConfig() {
			try {
				getConfig().save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
}
