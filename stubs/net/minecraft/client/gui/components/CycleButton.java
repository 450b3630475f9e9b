// Stand-in for Minecraft's cycling button.
package net.minecraft.client.gui.components;

import java.util.*;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends Button {
    @SuppressWarnings("unchecked")
    private CycleButton(int x, int y, int width, int height, Component name, List<T> values, OnValueChange<T> onValueChange) {
        // Labels use the value's toString, so on/off buttons read true or false here, where the
        // game shows ON and OFF.
        super(x, y, width, height, Component.literal(name.getString() + ": " + values.get(0)), button -> {
            Collections.rotate(values, -1);
            button.message = Component.literal(name.getString() + ": " + values.get(0));
            onValueChange.onValueChange((CycleButton<T>) button, values.get(0));
        });
    }

    public static Builder<Boolean> onOffBuilder(boolean initialValue) {
        return new Builder<>(new ArrayList<>(List.of(initialValue, !initialValue)));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public record Builder<T>(List<T> values) {
        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, values, onValueChange);
        }
    }
}
