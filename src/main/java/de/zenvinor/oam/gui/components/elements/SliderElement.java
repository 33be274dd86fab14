/*
 * Row in a GuiListPageManager list. On each draw it writes its title, sets the button's h and i
 * from the row's x and y, and draws the button 120 to the right of the row start. Presses and
 * releases go on to the button. The button reads and writes the value through this element's
 * SliderCallback methods, and the consumer runs only on a real change. Labels show the plain
 * number.
 */
package de.zenvinor.oam.gui.components.elements;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.gui.components.slider.SliderCallback;
import de.zenvinor.oam.v1_8.VersionUtils;

import java.util.function.Consumer;

import unnamed.ave;
import unnamed.avs;
import unnamed.awd;

/**
 * List row with a label and a slider from min to max. The callback runs each time the value
 * changes.
 */
public class SliderElement implements awd.a, SliderCallback {

    private String title;
    private int currValue;
    private Consumer<SliderElement> callback;
    private SliderButton btn;

    public SliderElement(String title, int min, int max, int current, Consumer<SliderElement> callback) {
        this.title = title;
        // current isn't clamped to min and max. It stays as given until the first drag.
        this.currValue = current;
        this.callback = callback;
        // Created after currValue is set, because the button's constructor reads getValue() for
        // its first label.
        btn = new SliderButton(this, min, max);
    }

    @Override
    public void a(int slotIndex, int x, int y) {
    }

    @Override
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
        // Centres the title vertically: half the row height minus half of getFontRenderer().a.
        ElnoRix.getInstance().getDrawUtils().drawString(title, x + 10, y + slotHeight / 2 - ElnoRix.getInstance().getDrawUtils().getFontRenderer().a / 2);
        btn.h = x + 120;
        btn.i = y;
        btn.a(ave.A(), mouseX, mouseY);
    }

    @Override
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        // The x and y passed in are used as the mouse position for c(), which also starts dragging
        // on a hit.
        if (btn.c(ave.A(), x, y)) {
            btn.a(ave.A().W());
        }
        // Returns false whether or not the button was hit.
        return false;
    }

    @Override
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        btn.a(x, y);
    }

    @Override
    public void setValue(int i) {
        // Equal values skip the consumer, so moving within one step doesn't fire it again.
        if (i != currValue) {
            currValue = i;
            callback.accept(this);
        }
    }

    @Override
    public int getValue() {
        return currValue;
    }

    @Override
    public String getTitle(int i) {
        return String.valueOf(i);
    }

    public int getCurrValue() {
        return currValue;
    }

    /**
     * While the mouse is held on it, the value follows the mouse x, also at the release.
     */
    private static class SliderButton extends avs {

        private SliderCallback callback;
        private int min, max;
        /**
         * True from a press on the button until the release. While it is true, every draw moves
         * the value.
         */
        private boolean dragging;

        SliderButton(SliderCallback callback, int min, int max) {
            super(0, 0, 0, 100, 20, callback.getTitle(callback.getValue()));
            this.callback = callback;
            this.min = min;
            this.max = max;
        }

        private void drag(int mouseX) {
            if (dragging) {
                // Maps the mouse over f minus 8, which is the 8-wide knob drawn below, onto min to
                // max and rounds. With h 0, f 100, min 0, max 10 and mouseX 50: round(46 * 10 /
                // 92f) = 5. Positions past either end clamp to min or max.
                callback.setValue(VersionUtils.clamp_int(min + Math.round((mouseX - h - 4) * (max - min) / (float) (f - 8)), min, max));
                j = callback.getTitle(callback.getValue());
            }
        }

        @Override
        public void a(ave mc, int mouseX, int mouseY) {
            // The drag is applied before drawing, so the knob matches the mouse in this frame.
            drag(mouseX);
            // The inverse of the drag mapping: value 5 of 0 to 10 with f 100 gives 5 * 92 / 10 =
            // 46 past h. min must be below max, or this divides by zero.
            int knobX = h + (callback.getValue() - min) * (f - 8) / (max - min);
            a(knobX, i, knobX + 8, i + g, -1);
            super.a(mc, mouseX, mouseY);
        }

        @Override
        public boolean c(ave mc, int mouseX, int mouseY) {
            // A press outside the button leaves dragging false, so later mouse moves don't change
            // the value.
            dragging = super.c(mc, mouseX, mouseY);
            drag(mouseX);
            return dragging;
        }

        @Override
        public void a(int mouseX, int mouseY) {
            drag(mouseX);
            dragging = false;
        }
    }
}
