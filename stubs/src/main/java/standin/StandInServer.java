// Stand-in server, not Bukkit's: loads a plug-in jar and plays its players from the console.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager, ScoreboardManager {
	final Map<String, User> online = new LinkedHashMap<>();
	final Map<String, Double> balances = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	RegisteredServiceProvider<Economy> vault;

	public Player[] getOnlinePlayers() { return online.values().toArray(new Player[0]); }
	public PluginManager getPluginManager() { return this; }
	public ServicesManager getServicesManager() { return this; }
	public ScoreboardManager getScoreboardManager() { return this; }
	public Scoreboard getNewScoreboard() { return new Board(); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return service == Economy.class ? (RegisteredServiceProvider<T>) vault : null; }

	void fire(Object event) {
		// Only public handlers are found, where Bukkit also calls non-public ones declared in the
		// listener; a handler's exception is printed and the others still run.
		for (Listener l : listeners) for (Method m : l.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
				try { m.invoke(l, event); } catch (Exception e) { e.printStackTrace(); }
	}

	void run(String[] a) {
		User p = online.get(a[1]);
		if (p == null && !a[0].matches("join|kill|money")) throw new IllegalArgumentException();
		switch (a[0]) {
		case "join": online.put(a[1], p = new User(a[1])); fire(new PlayerJoinEvent(p)); break;
		case "quit": fire(new PlayerQuitEvent()); online.remove(a[1]); break;
		case "gamemode": p.mode = GameMode.valueOf(a[2].toUpperCase()); break;
		case "money": balances.put(a[1], Double.valueOf(a[2])); break;
		case "kill": User victim = online.get(a[2]); victim.killer = p; fire(new PlayerDeathEvent(victim)); break;
		case "break": Tile b = new Tile(); b.type = Material.valueOf(a[2]); fire(new BlockBreakEvent(b, p));
			b.breakNaturally(); System.out.println(a[2] + " gave " + b.drops + " drops"); break;
		default: throw new IllegalArgumentException();
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer s = new StandInServer();
		if (args.length > 1 && args[1].equals("economy")) s.vault = new RegisteredServiceProvider<>(p -> s.balances.getOrDefault(p.getName(), 0.0));
		File jar = new File(args[0]).getAbsoluteFile();
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() });
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(s, new File(jar.getParentFile(), (String) yml.get("name")));
		Bukkit.setServer(s);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String[] a; in.hasNextLine() && !(a = in.nextLine().trim().split(" +"))[0].equals("stop");) {
			try { s.run(a); } catch (RuntimeException e) {
				System.out.println("commands: join NAME, quit NAME, break NAME MATERIAL, kill KILLER VICTIM, gamemode NAME creative|survival, money NAME AMOUNT, stop");
			}
			for (User p : s.online.values()) System.out.println(p.name + ": " + p.board.scores);
		}
		plugin.onDisable();
	}

	static class User implements Player {
		final String name;
		GameMode mode = GameMode.SURVIVAL;
		Board board = new Board();
		Player killer;
		User(String name) { this.name = name; }
		public String getName() { return name; }
		public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
		public GameMode getGameMode() { return mode; }
		public Player getKiller() { return killer; }
		public Scoreboard getScoreboard() { return board; }
		public void setScoreboard(Scoreboard scoreboard) { board = (Board) scoreboard; }
	}

	static class Board implements Scoreboard, Objective {
		final Map<String, Integer> scores = new LinkedHashMap<>();
		DisplaySlot slot;
		/**
		 * Ignores both names and returns the board itself, unlike Bukkit, which creates a separate
		 * objective and rejects a duplicate name.
		 */
		public Objective registerNewObjective(String name, String criteria) { return this; }
		public Objective getObjective(DisplaySlot slot) { return slot == this.slot ? this : null; }
		public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
		public Score getScore(String entry) { return new Score() {
			public int getScore() { return scores.getOrDefault(entry, 0); }
			public void setScore(int score) { scores.put(entry, score); }
		}; }
	}

	static class Tile implements Block {
		Material type;
		int drops;
		public Material getType() { return type; }
		public void setType(Material type) { this.type = type; }
		/**
		 * Counts one drop per call even on air, where Bukkit drops items by block type and returns
		 * false for air.
		 */
		public boolean breakNaturally() { drops++; type = Material.AIR; return true; }
	}
}
