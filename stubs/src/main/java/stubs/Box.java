// Stand-in world data for the protection stand-ins: a claim's box at every height, its owner and trusted players.
package stubs;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;

public class Box {

    public UUID owner;
    public final List<UUID> trusted;
    private final int minX;
    private final int minZ;
    private final int maxX;
    private final int maxZ;

    public Box(UUID owner, int x1, int z1, int x2, int z2, List<UUID> trusted) {
        this.owner = owner;
        this.trusted = trusted;
        minX = Math.min(x1, x2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxZ = Math.max(z1, z2);
    }

    protected Box(Box box) { this(box.owner, box.minX, box.minZ, box.maxX, box.maxZ, box.trusted); }

    public boolean contains(Location location) {
        int x = (int) Math.floor(location.x());
        int z = (int) Math.floor(location.z());
        return x >= minX && x <= maxX && z >= minZ && z <= maxZ;
    }
}
