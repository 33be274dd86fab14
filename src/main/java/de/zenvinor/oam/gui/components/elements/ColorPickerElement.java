/*
 * A list row that shows a title, an avs labelled D that resets to the default colour, and a colour
 * swatch, and that can hand over a full-screen selector with a palette and a hex field. Every
 * instance adds itself to a static list on construction. updateClick forwards a click to each
 * instance so that mousePressed can toggle openedSelector when the click lands on the swatch, and
 * reset empties the list. The row's draw call records its position and paints the swatch; once
 * openedSelector is set, it passes a single AdvancedColorSelectorGui to ave.A().a, guarded by
 * isAdvanced. That screen redraws the row and palette each frame, commits the hovered palette cell
 * on a click and parses typed hex, sending each new colour through setSelectedColor and
 * updateListener.
 */
package de.zenvinor.oam.gui.components.elements;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.gui.components.GuiListPageManager;
import de.zenvinor.oam.utils.rendering.ModColor;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;

import unnamed.ave;
import unnamed.avp;
import unnamed.avs;
import unnamed.avw;
import unnamed.awd;
import unnamed.axu;
import unnamed.bfl;

public class ColorPickerElement extends avp implements awd.a {

    /**
     * A static registry that each constructor fills and only reset clears. updateClick visits
     * every entry, including pickers from earlier lists, until reset runs.
     */
    private static ArrayList<ColorPickerElement> colorPickerElements = new ArrayList<>();

    // Base colors of the palette; each column is drawn in 12 brightness steps
    private static final int[] ADVANCED_COLORS = {
            -4842468, -7795121, -11922292, -13624430, -15064194, -15841375,
            -16754788, -16687004, -16757697, -14918112, -13407970, -8292586,
            -753898, -37120, -1683200, -4246004,
            -12704222, -14606047, -14208456
    };

    /**
     * The row position and slot height from the latest draw. isMouseOverColorField and the
     * selector screen read them, so before the first draw they are 0.
     */
    private int latestX, latestY, slotHeight;
    /**
     * These size the swatch: it spans x+171 to x+199+width horizontally and y to y+height in the
     * hit test.
     */
    private int width = 20;
    private int height = 20;

    /**
     * openedSelector toggles on swatch clicks. isAdvanced records that the selector screen has
     * already been handed over, so the draw loop does not create a second one.
     */
    private boolean openedSelector;
    private boolean isAdvanced;
    /**
     * drawAdvanced writes these on every frame: whether the mouse is over a palette cell, and that
     * cell's colour. The selector screen's click handler reads both.
     */
    private boolean isHoverColor;
    private Color hoveredColor;
    private avs btnDefault;
    private Color selectedColor;
    private Color defaultColor;
    /**
     * colorForPreview is what the swatch and the selector's preview square show. setSelectedColor
     * sets it together with selectedColor, and the selector fills it from defaultColor, or from
     * black, when it is null.
     */
    private Color colorForPreview;
    private String title;
    private Consumer<Color> updateListener;

    private GuiListPageManager pageManager;

    public ColorPickerElement(String title, Color selectedColor, Color defaultColor, GuiListPageManager pageManager, Consumer<Color> updateListener) {
        this.title = title;
        this.selectedColor = selectedColor;
        this.colorForPreview = selectedColor;
        this.defaultColor = defaultColor;
        this.updateListener = updateListener;
        this.pageManager = pageManager;
        btnDefault = new avs(0, 0, 0, 20, 20, "D");
        colorPickerElements.add(this);
    }

    @Override
    public void a(int slotIndex, int x, int y) {

    }

    @Override
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
        this.latestX = x;
        this.latestY = y;
        this.slotHeight = slotHeight;
        ElnoRix.getInstance().getDrawUtils().drawString(title, x + 10, y + slotHeight / 2 - ElnoRix.getInstance().getDrawUtils().getFontRenderer().a / 2);
        btnDefault.h = x + 150;
        btnDefault.i = y;
        btnDefault.a(ave.A(), mouseX, mouseY);
        // bgColor falls back to defaultColor and then to Integer.MAX_VALUE. Only the luma branch
        // below uses it.
        int bgColor = colorForPreview == null ? (defaultColor == null ? Integer.MAX_VALUE : defaultColor.getRGB()) : colorForPreview.getRGB();
        // An outer frame in -1 (all bits set) comes first, then an inner fill one pixel inside it,
        // in black when there is no preview colour. The inner right edge is x+198+width, against
        // the frame's x+199+width.
        a(x + 171, y + 1, x + 171 + 29 + width - 1, y + height - 1, -1);
        a(x + 172, y + 2, x + 169 + 29 + width, y + height - 2, colorForPreview == null ? Color.black.getRGB() : colorForPreview.getRGB());
        if(selectedColor == null) {
            Color color = new Color(bgColor);
            // The weighted luma is inverted into a darkness value. For white (255, 255, 255) the
            // luma is 255 and the inverted value is 0, which is below 80, so bfl.c receives 0, 0,
            // 0 and 1.0. A dark bgColor gives a large value and skips the call.
            int luma = (int)(0.2126F * color.getRed() + 0.7152F * color.getGreen() + 0.0722F * color.getBlue());
            luma = 255 - luma;
            if(luma < 80){
                bfl.c(luma / 255.0F, luma / 255.0F, luma / 255.0F, 1.0F);
            }
        }

        // The screen is created only once: isAdvanced stays true until the screen's callback, its
        // id-1 action or its m() clears both flags.
        if(openedSelector) {
            if(!isAdvanced) {
                isAdvanced = true;
                ave.A().a(new AdvancedColorSelectorGui(this, ave.A().m, (lastScreen) -> {
                    isAdvanced = false;
                    openedSelector = false;
                }));
            }
        }
    }

    @Override
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        if(btnDefault != null) {
            // The default path sets both selected and preview colours to defaultColor, which may
            // be null, and passes that same value to the listener.
            if (btnDefault.c(ave.A(), x, y)) {
                setSelectedColor(defaultColor);
                btnDefault.a(ave.A().W());
                if (updateListener != null)
                    updateListener.accept(defaultColor);
            }
        }
        return false;
    }

    @Override
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {

    }

    /**
     * Returns true when the click toggled the selector or closed an open one. A click elsewhere
     * while the selector is closed returns false.
     */
    public boolean mousePressed(int x, int y, int mouseButton) {
        if(isMouseOverColorField(x, y)) {
            this.openedSelector = !openedSelector;
            return true;
        }else {
            // Off the swatch, an open selector is closed: wasOpened is true and openedSelector is
            // now false, so the method returns true.
            boolean wasOpened = openedSelector;
            this.openedSelector = false;
            return wasOpened != openedSelector;
        }
    }

    /**
     * Draws a grid of square cells, ADVANCED_COLORS.length columns by 12 brightness rows. The
     * width per colour is integer division, then widened: with advancedWidth 200 and 19 colours,
     * 200/19 = 10, so the grid is 190 wide and 120 high.
     */
    private void drawAdvanced(int mouseX, int mouseY, int advancedX, int advancedY, int advancedWidth) {
        int brightnessSteps = 12;
        double widthPerColor = (advancedWidth / ADVANCED_COLORS.length);
        double heightPerColor = widthPerColor;
        // The backdrop reaches one pixel beyond the grid on each side.
        a(advancedX - 1, advancedY - 1, (int)(advancedX + (widthPerColor * ADVANCED_COLORS.length) + 1), (int)(advancedY + (heightPerColor * brightnessSteps) + 1), Integer.MAX_VALUE);
        double hoverPosX = -1;
        double hoverPosY = -1;
        Color hoveredColorType = null;
        double selectedPosX = -1;
        double selectedPosY = -1;
        Color selectedColorType = null;
        double posX = 0;
        boolean isOnOneColor = false;
        for(int color : ADVANCED_COLORS) {
            for(int posY = 0; posY < brightnessSteps; posY++) {
                // Row posY passes 0.07 * posY to ModColor.changeBrightness, so row 0 passes 0 and
                // row 11 passes 0.77.
                int rgb = ModColor.changeBrightness(new Color(color), 0.07F * posY).getRGB();
                a((int)(advancedX + posX), (int)(advancedY + (posY * heightPerColor)), (int)(advancedX + posX + widthPerColor), (int)(advancedY + (posY * heightPerColor) + heightPerColor), rgb);
                // For integer mouse coordinates these strict bounds cover posX+1 through
                // posX+widthPerColor, so neighbouring cells do not overlap.
                boolean hoverColor = mouseX > advancedX + posX && mouseX < advancedX + posX + widthPerColor + 1 && mouseY > advancedY + (posY * heightPerColor) && mouseY < advancedY + (posY * heightPerColor) + heightPerColor + 1;
                if(hoverColor) {
                    isOnOneColor = true;
                    hoverPosX = posX;
                    hoverPosY = posY;
                    hoveredColorType = new Color(rgb);
                }
                // A cell is marked only when its RGB exactly equals the selected colour. A typed
                // hex value that matches no cell gets no marker, and if several cells match, the
                // last one visited wins.
                if(selectedColor != null) {
                    if(rgb == selectedColor.getRGB()) {
                        selectedPosX = posX;
                        selectedPosY = posY;
                        selectedColorType = selectedColor;
                    }
                }
            }
            posX += widthPerColor;
        }
        this.isHoverColor = isOnOneColor;
        // The hovered cell is drawn again, one pixel larger, in its own colour.
        if(hoveredColorType != null) {
            a((int) (advancedX + hoverPosX - 1), (int) (advancedY + (hoverPosY * heightPerColor) - 1), (int) (advancedX + hoverPosX + widthPerColor + 1), (int) (advancedY + (hoverPosY * heightPerColor) + heightPerColor + 1), hoveredColorType.getRGB());
            // Hovering alone only remembers the cell. The screen's click handler commits it.
            this.hoveredColor = hoveredColorType;
        }
        // The selected cell gets a -1 border, then its own fill on top, so it stands out even when
        // it is also hovered.
        if(selectedColorType != null) {
            a((int) (advancedX + selectedPosX - 1), (int) (advancedY + (selectedPosY * heightPerColor) - 1), (int) (advancedX + selectedPosX + widthPerColor + 1), (int) (advancedY + (selectedPosY * heightPerColor) + heightPerColor + 1), -1);
            a((int)(advancedX + selectedPosX), (int)(advancedY + (selectedPosY * heightPerColor)), (int)(advancedX + selectedPosX + widthPerColor), (int)(advancedY + (selectedPosY * heightPerColor) + heightPerColor), selectedColorType.getRGB());
        }
    }

    private boolean isMouseOverColorField(int mouseX, int mouseY) {
        // Strict bounds, using the position from the last draw.
        return mouseX > latestX + 171 && mouseX < latestX + 171 + 29 + width && mouseY > latestY && mouseY < latestY + height;
    }

    public void setSelectedColor(Color selectedColor) {
        this.selectedColor = selectedColor;
        this.colorForPreview = selectedColor;
    }

    /**
     * Sends a click to every registered picker and discards what they return.
     */
    public static void updateClick(int x, int y, int mouseButton) {
        for(ColorPickerElement element : colorPickerElements) {
            element.mousePressed(x, y, mouseButton);
        }
    }

    public static void reset() {
        colorPickerElements.clear();
    }

    /**
     * An inner class: ColorPickerElement.this is the instance that created it, and colorPicker is
     * the instance passed in, which the row's draw call sets to that same picker.
     */
    public class AdvancedColorSelectorGui extends axu {

        private axu backgroundScreen;
        private Consumer<axu> callback;
        private ColorPickerElement colorPicker;

        private avw fieldHexColor;
        private Color lastColor = null;
        private boolean validHex = true;

        public AdvancedColorSelectorGui(ColorPickerElement colorPicker, axu backgroundScreen, Consumer<axu> callback) {
            this.backgroundScreen = backgroundScreen;
            this.callback = callback;
            this.colorPicker = colorPicker;
        }

        @Override
        public void b() {
            // Copies this screen's l and m onto the background screen before it is drawn
            // underneath. It then builds the hex field and adds an avs built with 1 and the text
            // Done to n. lastColor is cleared so the next draw refills the field.
            backgroundScreen.l = this.l;
            backgroundScreen.m = this.m;
            this.fieldHexColor = new avw(0, ElnoRix.getInstance().getDrawUtils().getFontRenderer(), l / 2 - 70, m / 4 + 115, 100, 16);
            // 7 is also the only text length the key handler parses.
            this.fieldHexColor.f(7);
            this.lastColor = null;
            this.n.add(new avs(1, l / 2 + 40, m / 4 + 113, 60, 20, "Done"));
        }

        @Override
        public void a(int mouseX, int mouseY, float partialTicks) {
            // The layers are drawn in order, each covering the ones before: the background screen,
            // a full fill in Integer.MIN_VALUE, the row, a panel, the palette, and then the field,
            // the preview square and the title.
            backgroundScreen.a(mouseX, mouseY, partialTicks);
            a(0, 0, l, m, Integer.MIN_VALUE);
            // The row is redrawn at its recorded position so its swatch stays above the fill. This
            // also runs the openedSelector check, which does nothing while isAdvanced is true.
            this.colorPicker.a(0, ColorPickerElement.this.latestX, ColorPickerElement.this.latestY, l, ColorPickerElement.this.slotHeight, mouseX, mouseY, true);
            a(l / 2 - 105, m / 4 - 25, l / 2 + 105, m / 4 + 140, Integer.MIN_VALUE);
            this.colorPicker.drawAdvanced(mouseX, mouseY, l / 2 - 100, m / 4 - 20, 200);
            this.fieldHexColor.g();
            // The preview falls back to the default colour, else black as on the swatch, before the
            // preview square is drawn.
            if(colorPicker.colorForPreview == null)
                colorPicker.colorForPreview = colorPicker.defaultColor == null ? Color.black : colorPicker.defaultColor;
            a(l / 2 - 100, m / 4 + 113, (l / 2 - 100) + 20, (m / 4 + 113) + 20, Integer.MAX_VALUE);
            a((l / 2 - 100) + 1, (m / 4 + 113) + 1, ((l / 2 - 100) + 20) - 1, ((m / 4 + 113) + 20) - 1, colorPicker.colorForPreview.getRGB());
            // The field is rewritten only when the preview colour changes, so text being typed is
            // not replaced every frame. For example, Color(255, 128, 0) becomes #ff8000.
            if(lastColor == null || !this.lastColor.equals(colorPicker.colorForPreview)) {
                this.lastColor = colorPicker.colorForPreview;
                String hex = String.format("#%02x%02x%02x", this.lastColor.getRed(), this.lastColor.getGreen(), this.lastColor.getBlue());
                this.fieldHexColor.a(hex);
                this.validHex = true;
            }
            a(ElnoRix.getInstance().getDrawUtils().getFontRenderer(), ColorPickerElement.this.title, l / 2, m / 4 - 35, -1);
            super.a(mouseX, mouseY, partialTicks);
        }

        @Override
        protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
            super.a(mouseX, mouseY, mouseButton);
            // isHoverColor reflects the last drawn frame. This makes the hovered colour that
            // drawAdvanced remembered the selected and preview colour, and notifies.
            if(ColorPickerElement.this.isHoverColor) {
                colorPicker.setSelectedColor(colorPicker.hoveredColor);
                if(colorPicker.updateListener != null)
                    colorPicker.updateListener.accept(colorPicker.selectedColor);
            }
            this.fieldHexColor.a(mouseX, mouseY, mouseButton);
        }

        @Override
        protected void a(char typedChar, int keyCode) throws IOException {
            // keyCode 1 passes backgroundScreen to ave.A().a, and the key is still forwarded to
            // the field afterwards.
            if(keyCode == 1)
                ave.A().a(backgroundScreen);
            if(this.fieldHexColor.a(typedChar, keyCode)) {
                String hex = this.fieldHexColor.b();
                // Only a seven-character value is parsed, two hex digits each from indices 1-3,
                // 3-5 and 5-7; the first character is not checked. For example, #1a2b3c gives
                // Color(26, 43, 60). Non-hex digits throw, and the catch sets validHex to false.
                if(hex.length() == 7) {
                    try {
                        colorPicker.setSelectedColor(new Color(Integer.valueOf(hex.substring(1, 3), 16), Integer.valueOf(hex.substring(3, 5), 16), Integer.valueOf(hex.substring(5, 7), 16)));
                        colorPicker.updateListener.accept(colorPicker.selectedColor);
                        this.validHex = true;
                    } catch (Exception error) {
                        this.validHex = false;
                    }
                }else {
                    this.validHex = false;
                }
            }
        }

        @Override
        public void e() {
            // Forwards e to the background screen and then to the hex field.
            backgroundScreen.e();
            this.fieldHexColor.a();
        }

        @Override
        protected void a(avs button) throws IOException {
            super.a(button);
            // When the avs's k is 1, the callback receives the background screen, which is then
            // passed to ave.A().a. Both of the picker's flags are cleared so the row can open a
            // new selector later.
            if (button.k == 1) {
                this.callback.accept(backgroundScreen);
                ave.A().a(backgroundScreen);
                colorPicker.isAdvanced = false;
                colorPicker.openedSelector = false;
            }
        }

        @Override
        public void m() {
            // The flags are cleared first, then m is forwarded to the background screen and then
            // to the superclass.
            colorPicker.isAdvanced = false;
            colorPicker.openedSelector = false;
            backgroundScreen.m();
            super.m();
        }
    }
}
