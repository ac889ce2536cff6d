// Stand-in for Minecraft's Checkbox: only the members KubeGroovy calls; onPress() toggles it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
    private final OnValueChange onValueChange;
    private boolean selected;

    private Checkbox(Component message, boolean selected, OnValueChange onValueChange) {
        super(message);
        this.selected = selected;
        this.onValueChange = onValueChange;
    }

    /**
     * The font is ignored, whereas Minecraft's checkbox uses it to size its label.
     */
    public static Builder builder(Component message, Font font) {
        return new Builder(message);
    }

    public boolean selected() {
        return selected;
    }

    public void onPress() {
        selected = !selected;
        onValueChange.onValueChange(this, selected);
    }

    @FunctionalInterface
    public interface OnValueChange {
        void onValueChange(Checkbox checkbox, boolean value);
    }

    public static class Builder {
        private final Component message;
        private boolean selected;
        private OnValueChange onValueChange = (checkbox, value) -> {
        };

        private Builder(Component message) {
            this.message = message;
        }

        /**
         * Position, like maxWidth below, is ignored, whereas Minecraft's builder places the
         * checkbox with it.
         */
        public Builder pos(int x, int y) {
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder onValueChange(OnValueChange onValueChange) {
            this.onValueChange = onValueChange;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            return this;
        }

        public Checkbox build() {
            return new Checkbox(message, selected, onValueChange);
        }
    }
}
