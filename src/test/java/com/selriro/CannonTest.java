/*
 * Each test feeds a command script to a new game process through Game.play and checks the printed
 * output, either for given lines or for how often a line appears. Scripts are built from Game's
 * RIDING, RELOAD, SHOOT and LOADED pieces and from fire. Checks name entities by spawn order: the
 * player is #1 and the first cannon #2, and each later summon, shot ball or dropped item takes the
 * next number.
 */
package com.selriro;

import static com.selriro.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 3 to 12: the cannon in the world, driven with the stand-in game's commands.
 */
class CannonTest {
    @TempDir
    Path dir;

    /**
     * Places the target, gives a ball of the given kind, reloads, waits 60 ticks, shoots and waits
     * 3 ticks. It gives no gunpowder, so the rider must still hold some, as after LOADED.
     */
    private static String fire(String kind, String target) {
        return target + "\ngive off selriro:" + kind + "\n" + RELOAD + "tick 60\n" + SHOOT + "tick 3\n";
    }

    @Test
    void cannonItemPlacesACannonOnTheFaceFacingThePlayer() throws Exception {
        String out = play(dir, "give main selriro:cannon 2\nuse 0 -1 2 up\nlist\ncreative on\nuse 3 0 3 west\nlist\n");
        // Clicking the top of 0 -1 2 places the cannon at the centre of block 0 0 2, with yaw 180
        // from the player's 0. Clicking the west face of 3 0 3 gives block 2 0 3.
        assertShows(out, "Pos=(0.50, 0.00, 2.50), Motion=(0.00, 0.00, 0.00), Yaw=180.0", "#3 selriro:cannon at (2.50, 0.00, 3.50)");
        // Both listings show one cannon left, because placing in creative spends none.
        assertEquals(2, count(out, "hands: 1 selriro:cannon, nothing"), out);
    }

    @Test
    void riderSitsBehindAndTurnsTheCannonWhosePitchIsClamped() throws Exception {
        // A look pitch of 40 gives a barrel pitch of 15, -30 stays -30, and -99 ends at -90.
        assertShows(play(dir, RIDING + "tick\nlist\nlook 90 40\ntick\nlist\nlook 0 -30\ntick\nlist\nlook 0 -99\ntick\nlist\n"),
                "riding #2 selriro:cannon saves {UUID=", "Pos=(0.00, 0.60, -0.60)", "Yaw=90.0, Pitch=0.0, Fire=0, MountSlot=-1, BarrelPitch=15.0",
                "Yaw=0.0, Pitch=0.0, Fire=0, MountSlot=-1, BarrelPitch=-30.0", "BarrelPitch=-90.0");
    }

    @Test
    void reloadSpendsOneGunpowderAndBallOnlyWhenBothAreThereAndTheCannonIsEmpty() throws Exception {
        Files.writeString(config(dir), "{\"reload_time\": 20}");
        String out = play(dir, RIDING + "give off selriro:stone_cannonball 3\n" + RELOAD + "tick\ngive main minecraft:gunpowder 2\n" + RELOAD
                + "tick\n" + RELOAD + "tick 18\nlist\ntick\n" + RELOAD + "tick\nlist\ncreative on\nattack 2\n" + RIDING.replace("2", "6")
                + RELOAD + "tick\nlist\n");
        // With reload_time 20, the timer reads 1 after 1 + 18 ticks and reaches 0, loaded, one
        // tick later. On cannon #6 it reads 19 after one tick.
        assertShows(out, "Loaded=false, LoadedType=1, ReloadTimer=1}", "sound minecraft:block.netherite_block.place", "particles minecraft:poof x10",
                "Loaded=true, LoadedType=1, ReloadTimer=0}", "LoadedType=1, ReloadTimer=19}");
        assertEquals(2, count(out, "brushing.sand"), out);
        // The press without gunpowder takes nothing, and later presses made while reloading,
        // loaded or in creative take nothing more, so 1 and 2 remain.
        assertEquals(3, count(out, "hands: 1 minecraft:gunpowder, 2 selriro:stone_cannonball"), out);
    }

    @Test
    void shootFiresTheLoadedBallFromTheMuzzleAtTheConfiguredSpeedOnce() throws Exception {
        Files.writeString(config(dir), "{\"solid_metal_cannonball_base_speed\": 2.0}");
        String out = play(dir, LOADED + "look 90 0\ntick\n" + SHOOT + "tick\nlist\n" + SHOOT + "tick\n");
        // Yaw 90 faces -x, so the ball starts 0.8 block (12.8/16) out and up and moves 2.0 per
        // tick.
        assertShows(out, "#3 selriro:cannonball at (-0.80, 0.80, 0.00) motion (-2.00, 0.00, 0.00)", "sound minecraft:entity.generic.explode",
                "particles minecraft:large_smoke x15", "Loaded=false", "CannonballType=0}");
        assertEquals(1, count(out, "cannonball at"), out);
    }

    @Test
    void ballDamagesWhatItHitsByKindButNotThroughAWallAndTheIncendiaryOneSetsFire() throws Exception {
        String zombie = "summon minecraft:zombie 0 0 4";
        String out = play(dir, LOADED + fire("cannonball", zombie) + fire("stone_cannonball", zombie) + fire("incendiary_cannonball", zombie)
                + fire("cannonball", "block 0 0 2 minecraft:obsidian"));
        assertShows(out, "takes 20.0 damage", "takes 10.0 damage", "takes 16.0 damage", "zombie set on fire for 12.0s", "set to minecraft:fire");
        // The fourth shot meets the obsidian at z 2 and damages nothing.
        assertEquals(3, count(out, " damage ("), out);
    }

    @Test
    void ballBreaksABlockWhoseResistanceIsAtMostItsPerforationUnlessUnbreakable() throws Exception {
        // Stone's resistance is 6.0, so the stone ball at 6.0 breaks it and the incendiary ball at
        // 5.99 does not.
        Files.writeString(config(dir), "{\"stone_cannonball_perforation\": 6.0, \"incendiary_cannonball_perforation\": 5.99}");
        String out = play(dir, LOADED + fire("cannonball", "block 0 0 5 minecraft:obsidian") + fire("cannonball", "block 0 0 5 minecraft:bedrock")
                + fire("cannonball", "block 0 0 5 minecraft:oak_planks") + fire("incendiary_cannonball", "block 0 0 5 minecraft:stone")
                + fire("stone_cannonball", "block 0 0 5 minecraft:stone") + "summon selriro:cannonball 0 1000 0\ntick 200\nlist\ntick\n");
        assertEquals(2, count(out, " destroyed"), out);
        assertShows(out, "minecraft:oak_planks destroyed", "#8 selriro:cannonball saves");
        assertShows(out.substring(out.lastIndexOf("set to minecraft:fire")), "minecraft:stone destroyed");
        assertEquals(6, count(out, "removed #"), out);
        // #8 is still listed after 200 ticks and is removed on the tick after that listing.
        assertShows(out.substring(out.lastIndexOf("hands:")), "removed #8");
    }

    @Test
    void anyHitBreaksTheCannonAndRefundsAmmoOnlyWhenLoadedOrReloading() throws Exception {
        String out = play(dir, LOADED + "give off selriro:incendiary_cannonball\nattack 2\nsummon selriro:cannon 3 0 0\ninteract 6\n" + RELOAD
                + "tick\nattack 6\nsummon selriro:cannon 6 0 0\nattack 10\n");
        assertEquals(3, count(out, "item of 1 selriro:cannon at"), out);
        assertEquals(2, count(out, "item of 1 minecraft:gunpowder at"), out);
        // The loaded #2 drops itself, gunpowder and a ball (#3 to #5). The reloading #6 drops the
        // same (#7 to #9). The empty #10 drops only itself.
        assertShows(out, "player gets off #2", "#5 minecraft:item of 1 selriro:cannonball", "#9 minecraft:item of 1 selriro:incendiary", "removed #10");
    }

    @Test
    void relogKeepsTheCannonAndBallState() throws Exception {
        String reload = "give main minecraft:gunpowder\ngive off selriro:incendiary_cannonball\n" + RELOAD;
        String out = play(dir, RIDING + "creative on\n" + reload + "tick 60\nlook 0 -20\ntick\nsneak on\ngive main minecraft:lead\ninteract 2\n"
                + "sneak off\nsummon selriro:cannon 5 0 0\ninteract 3\n" + reload + "tick 60\n" + SHOOT + "tick\n" + reload + "tick 5\nrelog\nlist\n");
        // 19 is the length of "player saves {UUID=" and 36 the length of a UUID in text form.
        String uuid = out.substring(out.lastIndexOf("player saves {UUID=") + 19).substring(0, 36);
        // The second cannon's timer reads 55 after 5 ticks of a 60 tick reload.
        assertShows(out.substring(out.indexOf("saved and loaded")), "#5 selriro:cannon saves", "#7 selriro:cannonball saves", "CannonballType=2}",
                "leash=" + uuid + ", MountSlot=-1, BarrelPitch=-20.0, Loaded=true, LoadedType=2, ReloadTimer=0}",
                "BarrelPitch=-20.0, Loaded=false, LoadedType=2, ReloadTimer=55}");
    }

    @Test
    void gettingOffPutsTheRiderBesideTheCannon() throws Exception {
        assertShows(play(dir, RIDING + "look 90 0\ntick\ndismount\n"), "player gets off #2 selriro:cannon at (0.00, 0.00, 1.50)");
    }

    @Test
    void sneakingWithALeadLeashesAndTheCannonRidesOnlyBoats() throws Exception {
        assertShows(play(dir, "summon selriro:cannon 0 0 0\nsummon minecraft:oak_boat 3 0 0\nsummon minecraft:zombie 6 0 0\nsneak on\n"
                + "give main minecraft:lead\ninteract 2\nride 2 4\nride 2 3\ntick\nlist\n"),
                "#2 selriro:cannon leashed to #1", "hands: nothing, nothing", "#2 selriro:cannon can't ride #4", "#2 selriro:cannon riding #3");
    }
}
