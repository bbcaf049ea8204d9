// Stand-in for a GriefPrevention claim: no owner for an admin claim; its trusted players get Build trust.
package me.ryanhamshire.GriefPrevention;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.Box;

public class Claim extends Box {

    public Object siegeData;
    private final Map<String, ClaimPermission> permissions = new HashMap<>();

    public Claim(Box box) {
        super(box);
        for (UUID id : trusted)
            setPermission(id.toString(), ClaimPermission.Build);
    }

    public UUID getOwnerID() { return owner; }
    public ClaimPermission getPermission(String playerId) { return permissions.get(playerId); }

    public void setPermission(String playerId, ClaimPermission permission) {
        permissions.put(playerId, permission);
    }
}
