// Stand-in for the server API's event priorities, in order.
package org.bukkit.event;

public enum EventPriority { LOWEST, NORMAL }
