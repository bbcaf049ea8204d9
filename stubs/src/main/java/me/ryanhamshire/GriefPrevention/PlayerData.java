// Stand-in for GriefPrevention's player data.
package me.ryanhamshire.GriefPrevention;

public class PlayerData {

    public Claim lastClaim;
}
