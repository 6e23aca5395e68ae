// Stand-in for Bukkit 1.8's Sound: the one the plug-in plays.
package org.bukkit;

public enum Sound {
	LEVEL_UP
}
