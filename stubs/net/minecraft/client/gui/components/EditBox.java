// Stand-in for Minecraft's text field.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setValue(String text) {
        // Only truncates here, while the game's box also runs its filter and responder on each
        // change.
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String getValue() {
        return value;
    }

    public void setMaxLength(int length) {
        maxLength = length;
        setValue(value);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0);
        graphics.fill(x, y, x + width, y + height, 0xFF000000);
        graphics.text(font, value, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
