// Stand-in for the server API's location in the one world.
package org.bukkit;

public record Location(double x, double y, double z) {
}
