/*
 * Tests the key mappings and renderers through scripted games. Key presses are checked by the
 * packets they print, and the lang file is read from the classpath. render prints each model's
 * parts with their rotations in degrees and their visibility.
 */
package com.selriro;

import static com.selriro.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 13 and 14: key mappings and renderers, as SelriRoClient registers them.
 */
class ClientTest {
    @TempDir
    Path dir;

    @Test
    void keyPressesSendOnePacketOnlyWhileRidingACannon() throws Exception {
        String out = play(dir, RELOAD + "tick\n" + RIDING
                + RELOAD + "tick\n" + SHOOT + "tick 3\nkey nonsense\n");
        assertShows(out, "pressed key.selriro.reload in selriro:general", "can't key nonsense: no such key");
        // Only output after mounting is searched, so the press made before riding must print no
        // packet, which the count of 1 below confirms.
        assertShows(out.substring(out.indexOf("interact: SUCCESS")), "packet selriro:reload sent");
        assertEquals(1, count(out, "packet selriro:reload sent"), out);
        assertEquals(1, count(out, "packet selriro:shoot sent"), out);
        // Every listed key, item id and entity id needs an English name in en_us.json; a missing
        // one fails with that key as the message.
        JsonObject names = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/assets/selriro/lang/en_us.json")), JsonObject.class);
        for (String key : ("key.selriro.shoot key.selriro.reload key.category.selriro.general entity.selriro.cannon entity.selriro.cannonball "
                + "item.selriro.cannon item.selriro.cannonball item.selriro.stone_cannonball item.selriro.incendiary_cannonball").split(" ")) assertNotNull(names.get(key), key);
    }

    @Test
    void renderersDrawTheirModelsFromTheEntityState() throws Exception {
        String out = play(dir, LOADED + "look 45 -20\ntick\nrender\n" + SHOOT + "tick\nrender\n");
        String cannon = "  model CannonModel at (0.00, 0.00, 0.00), texture selriro:textures/entity/cannon.png\n"
                + "    root: 0 cubes, rotation (0.0, 0.0, 0.0), visible\n      body: 1 cubes, rotation (0.0, 45.0, 0.0), visible\n"
                + "        barrel: 1 cubes, rotation (-20.0, 0.0, 0.0), visible\n          ball: 1 cubes, rotation (0.0, 0.0, 0.0), ";
        // Before the shot, the ball part is visible and the body and barrel show yaw 45 and pitch
        // -20. After the shot, that part is hidden and the fired ball #3 is drawn.
        assertShows(out, cannon + "visible", cannon + "hidden",
                "render #3 selriro:cannonball\n  model CannonBallModel at (-2.51, 2.04, 2.51), texture selriro:textures/entity/cannonball.png\n");
        assertNotNull(getClass().getResource("/assets/selriro/textures/entity/cannon.png"));
        assertNotNull(getClass().getResource("/assets/selriro/textures/entity/cannonball.png"));
    }
}
