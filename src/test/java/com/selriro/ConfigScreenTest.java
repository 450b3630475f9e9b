/*
 * Opens the config screen with menu, types into numbered rows and leaves with Done or esc, then
 * reads the saved config file or compares screenshots.
 */
package com.selriro;

import static com.selriro.Game.*;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 15: the config screen that Mod Menu opens.
 */
class ConfigScreenTest {
    @TempDir
    Path dir;

    @Test
    void doneSavesTheTypedValuesAndTheNextShotUsesThem() throws Exception {
        String out = play(dir, "menu\ntype 1 25\nclick Done\n" + LOADED + "summon minecraft:zombie 0 0 4\n" + SHOOT + "tick 3\n");
        assertShows(out, "screen SelriRo Config\nscreen closed\n", "zombie takes 25.0 damage");
        // Row 1 holds the solid metal ball's base damage.
        assertShows(Files.readString(Game.config(dir)), "\"solid_metal_cannonball_base_damage\": 25,");
    }

    @Test
    void unparsableTextKeepsItsValueEscapeSavesNothingAndRowsScroll() throws Exception {
        play(dir, "menu\ntype 2 abc\ntype 3 30\nshot top.png\nscroll -3\nshot scrolled.png\nesc\nmenu\ntype 2 abc\nclick Done\n");
        // Neither abc nor the 30 typed before esc reaches the file, so both defaults stay.
        assertShows(Files.readString(Game.config(dir)), "\"stone_cannonball_base_damage\": 10,", "\"incendiary_cannonball_base_damage\": 16,");
        // Files.mismatch returns -1 only for identical files, so scrolling must change the
        // picture.
        assertNotEquals(-1L, Files.mismatch(dir.resolve("top.png"), dir.resolve("scrolled.png")));
    }
}
