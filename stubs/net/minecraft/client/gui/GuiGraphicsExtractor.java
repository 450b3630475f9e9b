// Stand-in for Minecraft's GUI drawing.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final Graphics2D graphics;

    public GuiGraphicsExtractor(BufferedImage image) {
        graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        // Sets a single clip rectangle, and disableScissor drops it entirely, while the game keeps
        // a stack of nested scissor areas.
        graphics.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void disableScissor() {
        graphics.setClip(null);
    }

    public void text(Font font, String text, int x, int y, int color) {
        text(font, Component.literal(text), x, y, color, true);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        graphics.setFont(font.awtFont);
        int baseline = y + graphics.getFontMetrics().getAscent();
        if (dropShadow) {
            graphics.setColor(new Color(color, true).darker().darker());
            graphics.drawString(text.getString(), x + 1, baseline + 1);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text.getString(), x, baseline);
    }
}
