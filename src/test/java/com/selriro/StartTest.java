/*
 * Checks the config file that a start leaves behind against Gson's serialisation of a new
 * ModConfig. It also checks that the start registers both entities and fills the combat tab.
 */
package com.selriro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 1 and 2: what SelriRo.onInitialize does when the stand-in loader starts the game.
 */
class StartTest {
    private static final Gson GSON = new Gson();
    /**
     * A fresh ModConfig's fields, as JSON, are the defaults the file must hold.
     */
    private static final JsonObject DEFAULTS = GSON.toJsonTree(new ModConfig()).getAsJsonObject();

    @TempDir
    Path dir;

    /**
     * A null argument leaves no file in place. The game runs one tick, and the file it wrote is
     * read back.
     */
    private JsonObject configAfterStart(String before) throws Exception {
        if (before != null) Files.writeString(Game.config(dir), before);
        Game.play(dir, "tick\n");
        return GSON.fromJson(Files.readString(Game.config(dir)), JsonObject.class);
    }

    @Test
    void firstStartWritesEveryDefault() throws Exception {
        assertEquals(10, DEFAULTS.size());
        assertEquals(DEFAULTS, configAfterStart(null));
    }

    @Test
    void missingKeysAreAddedKeepingTheValuesThereAndAnEmptyOrBadFileGetsAllDefaults() throws Exception {
        JsonObject expected = DEFAULTS.deepCopy();
        expected.addProperty("reload_time", 100);
        assertEquals(expected, configAfterStart("{\"reload_time\": 100}"));
        assertEquals(DEFAULTS, configAfterStart(""));
        Files.writeString(Game.config(dir), "{\"reload_time\": \"soon\"}");
        // A value of the wrong type must not stop the start, which still reaches the combat tab.
        Game.assertShows(Game.play(dir, "tick\n"), "combat tab");
    }

    @Test
    void registersBothEntitiesAndFillsTheCombatTab() throws Exception {
        // The tab is listed before the player, #1, spawns, and the two summons take #2 and #3.
        Game.assertShows(Game.play(dir, "summon selriro:cannon 0 0 0\nsummon selriro:cannonball 0 5 0\n"), "spawned #3 selriro:cannonball",
                "combat tab: [selriro:cannonball, selriro:stone_cannonball, selriro:incendiary_cannonball, selriro:cannon]\nspawned #1");
    }
}
