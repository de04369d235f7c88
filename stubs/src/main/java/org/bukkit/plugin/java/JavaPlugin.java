// Bukkit API stand-in; the stand-in server calls init.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	public final void init(Server s, File folder) { server = s; dataFolder = folder; }
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public void onEnable() {}
	public void onDisable() {}
	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		// A missing resource throws NullPointerException here; Bukkit throws
		// IllegalArgumentException.
		if (replace || !out.exists()) try (InputStream in = getClass().getResourceAsStream("/" + path)) {
			dataFolder.mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
