// Stand-in for PvPManager's player: whether they are in combat.
package me.NoChance.PvPManager;

public class PvPlayer {

    private boolean inCombat;

    public boolean isInCombat() { return inCombat; }
    public void setTagged(boolean tagged) { inCombat = tagged; }
}
