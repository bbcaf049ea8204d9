// Stand-in for the server API's potion effect types.
package org.bukkit.potion;

public enum PotionEffectType { SLOW_FALLING }
