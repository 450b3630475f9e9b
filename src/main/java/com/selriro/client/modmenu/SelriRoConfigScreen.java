/*
 * Config editor built by reflection over ModConfig's public fields. Each int or float field gets a
 * text box and each boolean field an on/off toggle, one per row, inside a scrollable band between
 * the top and bottom margins. init rebuilds every widget from the shared CONFIG; scrolling only
 * moves rows from their stored base offsets and toggles their visibility, and rendering clips the
 * rows to the band. Toggles write to CONFIG immediately, while text values are parsed and written
 * only when Done is pressed, which then saves the file and returns to the parent screen.
 */
package com.selriro.client.modmenu;

import com.selriro.ModConfig;
import com.selriro.SelriRo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelriRoConfigScreen extends Screen {
    private final Screen parent;

    private Button doneButton;
    /**
     * Rows to lay out and draw, in field order. These move with scrolling; the Done button does
     * not.
     */
    private final List<Entry> entries = new ArrayList<>();

    /**
     * Parallel lists: the box at index i edits the int field at index i, and save relies on this
     * pairing.
     */
    private final List<EditBox> intFields = new ArrayList<>();
    private final List<Field> intFieldRefs = new ArrayList<>();

    /**
     * Same index pairing as the int lists, for float fields.
     */
    private final List<EditBox> floatFields = new ArrayList<>();
    private final List<Field> floatFieldRefs = new ArrayList<>();

    /**
     * Offset of the first row below viewTop, leaving room for the label drawn 10 pixels above each
     * box, so the first label sits at viewTop + 4.
     */
    private static final int LABEL_PADDING = 14;
    private static final int COL_WIDTH = 200;
    private static final int ROW_HEIGHT = 32;
    private static final int TOP_MARGIN = 20;
    private static final int BOTTOM_MARGIN = 40;

    private static final int SCROLLBAR_WIDTH = 6;
    private static final double SCROLL_SPEED = 16.0;

    /**
     * Kept across init calls, such as on resize, and clamped there to the new maxScroll.
     */
    private double scrollAmount = 0;
    private int maxScroll = 0;
    /**
     * Vertical band, in screen pixels, where rows may show; set in init from the current height.
     */
    private int viewTop;
    private int viewBottom;



    public SelriRoConfigScreen(Screen parent) {
        super(Component.literal("SelriRo Config"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // init runs again on resize, so every list and widget is cleared first to avoid duplicate
        // rows.
        entries.clear();
        intFields.clear();
        intFieldRefs.clear();
        floatFields.clear();
        floatFieldRefs.clear();
        clearWidgets();

        ModConfig config = SelriRo.CONFIG;
        // getFields returns only public fields, and reflection guarantees no particular order, so
        // the row order follows whatever order is returned.
        Field[] fields = ModConfig.class.getFields();

        viewTop = TOP_MARGIN;
        viewBottom = height - BOTTOM_MARGIN;

        int startX = width / 2 - COL_WIDTH / 2;
        int index = 0;

        for (Field field : fields) {
            // Row offset from viewTop before scrolling. For example, the third row built (index 2)
            // gets 14 + 2 * 32 = 78.
            int baseY = LABEL_PADDING + index * ROW_HEIGHT;

            try {
                if (field.getType() == int.class) {
                    int value = field.getInt(config);

                    EditBox widget = new EditBox(
                            font,
                            startX,
                            viewTop + baseY,
                            COL_WIDTH,
                            18,
                            Component.literal(field.getName())
                    );

                    widget.setValue(String.valueOf(value));
                    widget.setMaxLength(10);
                    addRenderableWidget(widget);

                    intFields.add(widget);
                    intFieldRefs.add(field);

                    entries.add(new Entry(field.getName(), baseY, widget));
                    // index counts only rows actually created, so fields of other types leave no
                    // gaps.
                    index++;
                }

                else if (field.getType() == float.class) {
                    float value = field.getFloat(config);

                    EditBox widget = new EditBox(
                            font,
                            startX,
                            viewTop + baseY,
                            COL_WIDTH,
                            18,
                            Component.literal(field.getName())
                    );

                    // String.valueOf gives text such as 3.0, which Float.parseFloat reads back in
                    // save.
                    widget.setValue(String.valueOf(value));
                    widget.setMaxLength(10);
                    addRenderableWidget(widget);

                    floatFields.add(widget);
                    floatFieldRefs.add(field);

                    entries.add(new Entry(field.getName(), baseY, widget));
                    index++;
                }

                else if (field.getType() == boolean.class) {
                    boolean value = field.getBoolean(config);

                    // Unlike the text boxes, the toggle writes straight into config on each click
                    // and is not tracked in the parallel lists. Closing without Done keeps the
                    // change in memory but does not write it to the file.
                    CycleButton<Boolean> widget = CycleButton.onOffBuilder(value)
                            .create(
                                    startX,
                                    viewTop + baseY,
                                    COL_WIDTH,
                                    18,
                                    Component.literal(field.getName()),
                                    (btn, val) -> {
                                        try {
                                            field.setBoolean(config, val);
                                        } catch (IllegalAccessException ignored) {}
                                    }
                            );

                    addRenderableWidget(widget);
                    // A null label makes rendering skip the text above this row; the toggle
                    // carries the field name as its own message.
                    entries.add(new Entry(null, baseY, widget));
                    index++;
                }

            } catch (IllegalAccessException ignored) {}
        }

        // Worked example: ten fields give 14 + 10 * 32 = 334 pixels. On a 240-pixel-high screen
        // the band runs from 20 to 200, which is 180 tall, so maxScroll = 154.
        int contentHeight = LABEL_PADDING + index * ROW_HEIGHT;
        int viewportHeight = viewBottom - viewTop;
        maxScroll = Math.max(0, contentHeight - viewportHeight);
        // Pulls a scroll amount kept from before a resize back within the new limit.
        scrollAmount = Math.min(scrollAmount, maxScroll);

        doneButton = Button.builder(
                Component.translatable("gui.done"),
                btn -> save(config)
        )
                .bounds(width / 2 - 50, height - 30, 100, 20)
                .build();

        addRenderableWidget(doneButton);

        // Applies the current scroll, so rows start in the right place and rows outside the band
        // are hidden.
        updatePositions();
    }

    private void updatePositions() {
        for (Entry entry : entries) {
            // For example, baseY 78 with scrollAmount 40 puts the row at viewTop + 38.
            int y = viewTop + entry.baseY() - (int) scrollAmount;
            entry.widget().setY(y);
            // A row counts as visible if any part of its 32-pixel slot touches the band, so partly
            // visible rows stay shown and the scissor trims them.
            boolean visible =
                    y + ROW_HEIGHT >= viewTop &&
                            y <= viewBottom;
            entry.widget().visible = visible;
            // Hidden rows are also deactivated, so boxes scrolled out of view cannot be clicked.
            entry.widget().active = visible;
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Returning false when everything fits lets the scroll event pass on.
        if (maxScroll <= 0) return false;

        // A positive scrollY reduces the offset; each unit moves 16 pixels before the value is
        // clamped to 0..maxScroll.
        scrollAmount -= scrollY * SCROLL_SPEED;
        scrollAmount = Math.max(0, Math.min(scrollAmount, maxScroll));

        updatePositions();
        return true;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(0, 0, width, height, 0xC0101010);

        // Clips rows and their labels to the band, so a label 10 pixels above a row near the top
        // edge is cut off.
        guiGraphics.enableScissor(0, viewTop, width, viewBottom);
        for (Entry entry : entries) {
            // super is not called, so registered widgets appear only through these explicit calls,
            // and only the rows marked visible are drawn.
            if (!entry.widget().visible) continue;

            entry.widget().extractRenderState(guiGraphics, mouseX, mouseY, partialTick);

            if (entry.label() == null) continue;

            int y = entry.widget().getY();
            guiGraphics.text(
                    font,
                    entry.label(),
                    entry.widget().getX(),
                    y - 10,
                    0xFFFFFFFF
            );
        }
        guiGraphics.disableScissor();

        // Drawn after the scissor is disabled, so it stays fixed at the bottom regardless of
        // scroll.
        doneButton.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);

        if (maxScroll > 0) {
            int trackX = width / 2 + COL_WIDTH / 2 + 10;
            int trackHeight = viewBottom - viewTop;

            guiGraphics.fill(trackX, viewTop, trackX + SCROLLBAR_WIDTH, viewBottom, 0x55FFFFFF);

            // Thumb height is the visible share of the content, with a minimum of 20 pixels. With
            // a 180-pixel band and maxScroll 154, that is 180 * 180 / 334 = 97.
            int thumbHeight = Math.max(20, trackHeight * trackHeight / (trackHeight + maxScroll));
            // The thumb slides over the remaining track in proportion to the scroll. For example,
            // scrollAmount 77 (half of 154) gives (180 - 97) * 0.5 = 41 pixels below viewTop.
            int thumbY = viewTop + (int) ((trackHeight - thumbHeight) * (scrollAmount / maxScroll));

            guiGraphics.fill(trackX, thumbY, trackX + SCROLLBAR_WIDTH, thumbY + thumbHeight, 0xFFFFFFFF);
        }

        int centeredX = width / 2 - font.width(title) / 2;
        guiGraphics.text(font, title, centeredX, 6, 0xFFFFFFFF, false);
    }

    /**
     * Parses each text box into its paired field by index. A box whose text fails to parse (empty,
     * non-numeric, or out of int range) is skipped, leaving that field's previous value, and then
     * the whole config is written and the screen closes.
     */
    private void save(ModConfig config) {
        for (int i = 0; i < intFieldRefs.size(); i++) {
            Field field = intFieldRefs.get(i);
            String text = intFields.get(i).getValue();
            try {
                field.setInt(config, Integer.parseInt(text));
            } catch (NumberFormatException | IllegalAccessException ignored) {}
        }

        for (int i = 0; i < floatFieldRefs.size(); i++) {
            Field field = floatFieldRefs.get(i);
            String text = floatFields.get(i).getValue();
            try {
                field.setFloat(config, Float.parseFloat(text));
            } catch (NumberFormatException | IllegalAccessException ignored) {}
        }

        SelriRo.saveConfig();
        onClose();
    }

    @Override
    public void onClose() {
        // Returns to the screen that opened this one; Done also reaches here after saving.
        Minecraft.getInstance().setScreenAndShow(parent);
    }

    /**
     * label is the text drawn above the widget, or null for none; baseY is the unscrolled offset
     * from viewTop.
     */
    private record Entry(String label, int baseY, AbstractWidget widget) {}
}
