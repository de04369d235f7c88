// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, STONE, DIRT, COAL_ORE, IRON_ORE, DIAMOND_ORE }
