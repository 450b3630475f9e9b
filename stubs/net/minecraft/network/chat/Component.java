// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import java.util.Map;

public record Component(String text, boolean translatable) {
    private static final Map<String, String> LANGUAGE = Map.of("gui.done", "Done");

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public String getString() {
        // Only gui.done translates here, and any other key comes back unchanged.
        return translatable ? LANGUAGE.getOrDefault(text, text) : text;
    }
}
