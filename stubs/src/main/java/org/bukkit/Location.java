// Stand-in for Bukkit's Location: a point, without a world.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final Vector point;

	public Location(double x, double y, double z) {
		point = new Vector(x, y, z);
	}

	@Override
	public String toString() {
		return point.toString();
	}
}
