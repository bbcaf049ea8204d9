// Stand-in for a GriefDefender claim.
package com.griefdefender.api.claim;

import java.util.List;
import java.util.UUID;

import stubs.Box;

public class Claim extends Box {

    public Claim(Box box) { super(box); }
    public UUID getOwnerUniqueId() { return owner; }
    public List<UUID> getUserTrusts() { return trusted; }
}
