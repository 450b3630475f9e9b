// Stand-in for Minecraft's font.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

import net.minecraft.network.chat.Component;

public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    public int width(Component text) {
        // Measures with an AWT font, not the game's glyph widths.
        return (int) Math.ceil(awtFont.getStringBounds(text.getString(), new FontRenderContext(null, false, false)).getWidth());
    }
}
