/*
 * Drives the plug-in end to end: start clears the static detection flags and the saved config,
 * then builds a server that enables the named plug-ins, loads ChocoFly and adds one claim. Each
 * test then fires joins, moves, damage, quits and commands at it and ticks the scheduler past
 * warmups. Results are read from each Player's recorded messages, flight flags and potion effects,
 * and from the plug-in's static fields. Message indexes in the assertions count every message that
 * Player object received since it joined.
 */
package choco.chocofly;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.ENTITY_ATTACK;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.FALL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import choco.chocofly.util.CountDown;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.ClaimPermission;
import me.ryanhamshire.GriefPrevention.GriefPrevention;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in in the stand-in server with the default config.yml: 3 s warmup, 30 s cooldown,
 * 5 s slow falling. alice owns the claim from 0 0 to 10 10 and trusts bob.
 */
class ChocoFlyTest {

    /**
     * Chat lines as players receive them, after Print.format has turned each & colour code into a
     * section-sign code.
     */
    private static final String OUTSIDE = "\u00a7cYou can only fly in a claim you own or are trusted in.";
    private static final String DAMAGED = "\u00a7cYou took damage: claim flight cancelled.";
    private static final String WARMUP = "\u00a7eClaim flight turns on soon; damage cancels it.";
    /**
     * Sent untranslated by PluginCommand whenever the command's executor returns false.
     */
    private static final String USAGE = "/claimfly [player]";
    /**
     * Replaced by each start call, which also points Bukkit.getServer at the new server.
     */
    private Server server;

    private void start(String... plugins) {
        // The detection flags are static and only ever set.
        ChocoFly.GriefPrevention = ChocoFly.GriefDefender = ChocoFly.ProtectionStones = ChocoFly.Lands = false;
        ChocoFly.PvPManager = ChocoFly.Towny = false;
        // Removing the saved file before loading lets the plug-in write its default config.yml
        // afresh, which the first test checks.
        new File("plugins/ChocoFly/config.yml").delete();
        // The constructor enables the named plug-ins before loading ChocoFly, so its detection
        // sees exactly these names.
        server = new Server(plugins);
        // alice owns x and z from 0 to 10, with bob trusted; players join at 0 64 0, inside this
        // claim.
        server.claim("alice", 0, 0, 10, 10, "bob");
    }

    /**
     * Returns the first message the command sends this player, found by index from the list's size
     * before dispatch; it throws if the command sent nothing.
     */
    private String claimfly(Player player) {
        int sent = player.messages.size();
        server.dispatchCommand(player, "claimfly");
        return player.messages.get(sent);
    }

    /**
     * 60 ticks is the 3 s warmup at 20 ticks a second, so a permitted player is flying on return.
     */
    private Player fly(String name, String... flags) {
        Player player = server.join(name, flags);
        claimfly(player);
        server.getScheduler().tick(60);
        return player;
    }

    @Test
    void enableDetectsPluginsAndReadsTheSavedConfig() {
        start("GriefPrevention", "Towny");

        assertTrue(ChocoFly.GriefPrevention && ChocoFly.Towny);
        assertFalse(ChocoFly.GriefDefender || ChocoFly.PvPManager);
        assertTrue(new File("plugins/ChocoFly/config.yml").exists());
        // Message settings keep the & codes as written in config.yml.
        assertEquals("&aClaim flight on.", ChocoFly.claimflyonNotif);
        assertEquals(100, ChocoFly.slowFallingDuration);
    }

    @Test
    void claimflyWarmsUpThenFliesInOwnClaim() {
        start("GriefPrevention", "PlaceholderAPI");
        Player alice = server.join("alice", "claim.fly");

        assertEquals(WARMUP, claimfly(alice));
        // One tick short of the warmup, flight is still off, and the 60th tick turns it on.
        server.getScheduler().tick(59);
        assertFalse(alice.getAllowFlight());
        server.getScheduler().tick(1);
        assertTrue(alice.getAllowFlight() && alice.isFlying());
        // Index 1 follows the warmup notice at index 0.
        assertEquals("\u00a7aClaim flight on.", alice.messages.get(1));
        // PlaceholderAPI is started here, so the plug-in's claimfly placeholder can be filled.
        assertEquals("On", PlaceholderAPI.setPlaceholders(alice, "%claimfly_status%"));
    }

    @Test
    void claimflyAgainTurnsOffThenWaitsForTheCooldownUnlessBypassed() {
        start("GriefPrevention", "PlaceholderAPI");
        Player alice = fly("alice", "claim.fly");

        assertEquals("\u00a7eClaim flight off.", claimfly(alice));
        assertFalse(alice.getAllowFlight() || alice.isFlying());
        assertEquals("Off", PlaceholderAPI.setPlaceholders(alice, "%claimfly_status%"));
        // Either 29 or 30 seconds left is accepted on the 30 s cooldown.
        assertTrue(claimfly(alice).matches("\u00a7cWait (29|30) seconds to use claim flight again\\."));

        // bob, trusted in alice's claim, needs claim.fly.others to fly there; the bypass lets his
        // third /claimfly start a new warmup right after the second turns flight off.
        Player bob = fly("bob", "claim.fly", "claim.fly.others", "claim.fly.cooldown.bypass");
        claimfly(bob);
        assertEquals(WARMUP, claimfly(bob));
    }

    @Test
    void claimflyRefusals() {
        start("GriefPrevention");
        Player carol = server.join("carol", "claim.fly");
        // carol, neither owner nor trusted, is also moved outside any claim.
        server.move("carol", 50, 64, 50);
        assertEquals(OUTSIDE, claimfly(carol));
        // dave joins with no claim.fly permission.
        assertEquals("\u00a7cYou may not use claim flight.", claimfly(server.join("dave")));
        // Each flag alone, on alice with claim.fly in her own claim, draws the same refusal; the
        // flag doubles as the assertion message so a failure names it.
        for (String flag : List.of("op", "creative", "spectator", "claim.fly.off.bypass"))
            assertEquals("\u00a7cYou cannot use claim flight now.", claimfly(server.join("alice", "claim.fly", flag)), flag);

        List<String> console = new ArrayList<>();
        // A method reference to List.add serves as a console sender, so the usage line is
        // collected instead of printed.
        server.dispatchCommand(console::add, "claimfly");
        assertEquals(List.of(USAGE), console);
    }

    @Test
    void adminTogglesTheNamedPlayer() {
        start("GriefPrevention");
        Player carol = server.join("carol");
        Player admin = server.join("admin", "claim.fly", "claim.fly.admin");

        // claim.fly.admin lets the sender toggle a named player, who needs no permission of their
        // own and gets flight at once, with no ticks for a warmup.
        server.dispatchCommand(admin, "claimfly carol");
        assertTrue(carol.getAllowFlight());
        server.dispatchCommand(admin, "claimfly carol");
        assertFalse(carol.getAllowFlight());
        server.dispatchCommand(admin, "claimfly");
        // An unknown name gets the usage line, as a missing name does.
        server.dispatchCommand(admin, "claimfly nobody");
        assertEquals(List.of("Toggled carol claimfly", "Toggled carol claimfly", USAGE, USAGE), admin.messages);
    }

    @Test
    void damageCancelsTheWarmup() {
        start("GriefPrevention");
        Player alice = server.join("alice", "claim.fly");

        claimfly(alice);
        // The fall damage during the warmup is not cancelled; instead it cancels the warmup with
        // the DAMAGED notice.
        assertFalse(server.damage("alice", FALL));
        assertEquals(List.of(WARMUP, DAMAGED), alice.messages);
        // Ticking past the warmup shows the cancelled task grants nothing.
        server.getScheduler().tick(60);
        assertFalse(alice.getAllowFlight());
    }

    @Test
    void combatDamageTurnsFlightOffWithPvPManager() {
        start("GriefPrevention", "PvPManager");
        Player alice = fly("alice", "claim.fly");

        // Without a combat tag the attack leaves flight on; server.tag then marks alice as in
        // combat in PvPManager, and the next attack turns flight off.
        server.damage("alice", ENTITY_ATTACK);
        assertTrue(alice.getAllowFlight());
        server.tag("alice");
        server.damage("alice", ENTITY_ATTACK);
        assertFalse(alice.getAllowFlight());
        assertEquals(DAMAGED, alice.messages.get(3));
    }

    @Test
    void flyersAreSparedFallDamageAndLeavingTheClaimTurnsFlightOffWithSlowFalling() {
        start("GriefPrevention");
        Player alice = fly("alice", "claim.fly");

        // 10 10 is on the claim's edge and still inside, while 11 at the next move is outside.
        server.move("alice", 10, 70, 10);
        // true means the fall damage of a claim flyer was cancelled.
        assertTrue(alice.getAllowFlight() && server.damage("alice", FALL));
        server.move("alice", 11, 70, 10);
        assertFalse(alice.getAllowFlight() || alice.isFlying());
        assertEquals(OUTSIDE, alice.messages.get(3));
        // 100 ticks at amplifier 0 comes from slowFallingDuration.
        assertEquals(List.of(new PotionEffect(PotionEffectType.SLOW_FALLING, 100, 0)), alice.getActivePotionEffects());
    }

    @Test
    void quittingDuringTheWarmupLetsClaimflyStartAgainAfterJoining() {
        start("GriefPrevention");
        claimfly(server.join("alice", "claim.fly", "claim.fly.cooldown.bypass"));
        // Quitting cancels the pending warmup, so these 60 ticks grant nothing, and with no task
        // left the /claimfly after joining again starts a new one.
        server.quit("alice");
        server.getScheduler().tick(60);

        assertTrue(fly("alice", "claim.fly", "claim.fly.cooldown.bypass").getAllowFlight());
    }

    @Test
    void flyerWhoJoinsAgainLosesFlightLeavingTheClaim() {
        start("GriefPrevention");
        // alice quits with flight on; join copies allow-flight to her new Player, so PlayerJoin
        // puts her back on the fly list.
        fly("alice", "claim.fly");
        server.quit("alice");

        Player alice = server.join("alice", "claim.fly");
        server.move("alice", 50, 64, 50);
        assertFalse(alice.getAllowFlight());
        // The off notice from disableFly comes before PlayerMove sends OUTSIDE; earlier messages
        // went to the previous Player object.
        assertEquals(List.of("\u00a7eClaim flight off.", OUTSIDE), alice.messages);
    }

    /**
     * Joins at 0 64 0 inside the claim and asks the region handler directly, with no command or
     * warmup.
     */
    private boolean canFly(String name, String... flags) {
        return ChocoFly.getInstance().region.canFly(server.join(name, flags));
    }

    @Test
    void eachProtectionPluginLetsTheOwnerAndTrustedPlayersWithClaimFlyOthersFly() {
        for (String plugin : List.of("GriefPrevention", "GriefDefender", "ProtectionStones", "Lands")) {
            start(plugin);
            // With debug on, the ProtectionStones check logs owners and members; the filter
            // records each message and, since List.add returns true, returns false so nothing is
            // printed.
            ChocoFly.debug = true;
            List<String> log = new ArrayList<>();
            Bukkit.getLogger().setFilter(record -> !log.add(record.getMessage()));

            assertTrue(canFly("alice"), plugin);
            // Trust alone is not enough; claim.fly.others is needed too.
            assertFalse(canFly("bob"), plugin);
            assertTrue(canFly("bob", "claim.fly.others"), plugin);
            // dave is not trusted, so the permission alone does not help.
            assertFalse(canFly("dave", "claim.fly.others"), plugin);
            Bukkit.getLogger().setFilter(null);
            if (plugin.equals("ProtectionStones"))
                assertEquals(List.of("chocofly ps owners", "alice", "chocofly ps members", "bob"), log);
        }
    }

    @Test
    void griefPreventionRefusesOtherTrustSiegesAndAdminClaims() {
        start("GriefPrevention");
        // getClaimAt keeps one Claim per box, so changes to this object reach the region check.
        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(new Location(0, 64, 0), true, null);

        // Inventory trust replaces bob's Build trust and does not allow flight, even with
        // claim.fly.others.
        claim.setPermission(server.join("bob").getUniqueId().toString(), ClaimPermission.Inventory);
        assertFalse(canFly("bob", "claim.fly.others"));
        // Any siege data blocks flight, even for the owner.
        claim.siegeData = new Object();
        assertFalse(canFly("alice"));
        claim.siegeData = null;
        // With no owner, as in an admin claim, alice is refused.
        claim.owner = null;
        assertFalse(canFly("alice"));
    }

    @Test
    void countDownStartsThenBlocksThenStartsAgainOnceExpired() {
        CountDown cd = new CountDown();
        // A Player built without a server, since this test calls no start.
        Player alice = new Player("alice", List.of());

        assertTrue(cd.isCoolDown(alice, 0));
        assertFalse(cd.isCoolDown(alice, 60));
        assertTrue(cd.isCoolDown(alice, 60));
        // The delta of 1 accepts anything from 58 to 60 seconds left.
        assertEquals(59, cd.getTimeLeft(alice.getUniqueId()), 1);
    }
}
