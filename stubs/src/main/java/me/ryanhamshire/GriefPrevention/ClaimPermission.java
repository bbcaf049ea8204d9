// Stand-in for GriefPrevention's trust levels.
package me.ryanhamshire.GriefPrevention;

public enum ClaimPermission { Build, Inventory, Access }
