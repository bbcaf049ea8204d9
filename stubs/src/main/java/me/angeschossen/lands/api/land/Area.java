// Stand-in for a Lands area.
package me.angeschossen.lands.api.land;

import java.util.UUID;

import stubs.Box;

public class Area extends Box {

    public Area(Box box) { super(box); }
    public UUID getOwnerUID() { return owner; }
    public boolean isTrusted(UUID playerId) { return trusted.contains(playerId); }
}
