/*
 * Helpers shared by the tests. play starts the game with the same Java and classpath, and the
 * fixed command strings build its scripts. The asserts search the text the game prints, and config
 * gives the config file's path inside the working directory.
 */
package com.selriro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Runs the stand-in game in a new process working in dir, with the commands typed in.
 */
final class Game {
    /**
     * The cannon becomes entity #2, after the player at #1.
     */
    static final String RIDING = "summon selriro:cannon 0 0 0\ninteract 2\n";
    static final String RELOAD = "key key.selriro.reload\n";
    static final String SHOOT = "key key.selriro.shoot\n";
    /** Cannon #2 at 0 0 0, loaded with a solid metal ball, the player on it in creative. */
    static final String LOADED = RIDING + "creative on\ngive main minecraft:gunpowder\ngive off selriro:cannonball\n" + RELOAD + "tick 60\n";

    static String play(Path dir, String commands) throws IOException {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main").directory(dir.toFile()).start();
        // Closing the input after writing ends the script, and readAllBytes then waits until the
        // process closes its output.
        try (OutputStream in = game.getOutputStream()) {
            in.write(commands.getBytes());
        }
        return new String(game.getInputStream().readAllBytes());
    }

    static void assertShows(String out, String... texts) {
        for (String text : texts) assertTrue(out.contains(text), text + " in:\n" + out);
    }

    static int count(String out, String text) {
        // Limit -1 keeps trailing empty parts, so a match at the very end still counts: "ab" split
        // around "b" gives 2 parts, which is one match.
        return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    static Path config(Path dir) throws IOException {
        // Creates run/config so that a test can write the file before the first start; the file
        // itself is not created.
        return Files.createDirectories(dir.resolve("run/config")).resolve("selriro.json");
    }
}
