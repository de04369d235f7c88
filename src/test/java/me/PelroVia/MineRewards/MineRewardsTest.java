package me.PelroVia.MineRewards;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.*;

public class MineRewardsTest {
	static final File DATA = new File("target/MineRewards");
	static final String END = "\n[MineRewards] sucsessfully disabled.\n";

	@Before
	public void emptyDataFolder() {
		DATA.mkdirs();
		for (File f : DATA.listFiles()) f.delete();
	}

	static String run(String economy, String lines) throws IOException {
		Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "standin.StandInServer", "target/classes", economy).redirectErrorStream(true).start();
		p.getOutputStream().write(lines.getBytes());
		// Closing input ends the server's loop, so it disables the plugin and exits.
		p.getOutputStream().close();
		String out = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
		assertFalse(out, out.contains("Exception"));
		return out;
	}

	@Test
	public void enableAndDisable() throws IOException {
		assertEquals("[MineRewards] sucsessfully enabled." + END, run("", ""));
	}

	@Test
	public void joinShowsStatsToAll() throws IOException {
		// A balance of 12.9 is expected to show as 12.
		assertTrue(run("economy", "money Bob 12.9\njoin Bob\njoin Ann\n").contains("Online=2, Money=12}"));
		assertTrue(new String(Files.readAllBytes(new File(DATA, "Playerdata.yml").toPath())).contains("Name: Ann"));
	}

	@Test
	public void miningCountsListedBlocksOutsideCreative() throws IOException {
		assertTrue(run("", "join Bob\nbreak Bob STONE\nbreak Bob DIRT\ngamemode Bob creative\nbreak Bob STONE\nquit Bob\njoin Bob\n").endsWith("{MinedBlocks=1, Kills=0, Online=1}" + END));
	}

	@Test
	public void editedConfigGivesDoubleThenTripleDrops() throws IOException {
		Files.write(new File(DATA, "config.yml").toPath(), "CountedBlocks: [DIRT]\nDoubleReward: 2\nTripleReward: 3\n".getBytes());
		assertTrue(run("", "join Bob\nbreak Bob DIRT\nbreak Bob DIRT\nbreak Bob DIRT\n").matches("(?s).*gave 1 .*gave 2 .*gave 3 .*"));
	}

	@Test
	public void killCountsOnlyPlayerKillers() throws IOException {
		assertTrue(run("", "join Bob\njoin Ann\nkill Bob Ann\nkill zombie Bob\n").contains("Bob: {MinedBlocks=0, Kills=1, Online=2}"));
	}

	@Test
	public void quitLowersOthersOnline() throws IOException {
		assertTrue(run("", "join Bob\njoin Ann\nquit Ann\n").endsWith("Online=1}" + END));
	}
}
