/*
 * Holds one player's tag settings: the first line, an optional second line shown according to the
 * mode, a size step, a font id, shadow and an optional logo address. Every setter stores its value
 * unchecked.
 */
package de.zenvinor.oam.nametags;

public class Nametag {

    private String tag;
    private String secondTag;
    private String logoURL;
    /**
     * SINGLE by default, so NametagHandlerImpl ignores a second line until the mode becomes DOUBLE
     * or SWITCHING.
     */
    private EnumNametag mode = EnumNametag.SINGLE;
    private int scaleNum = 2;
    /**
     * -1 by default; a font id with no renderer registered in the handler makes it fall back to
     * renderManager.c().
     */
    private int font = -1;
    private boolean shadow = true;

    public Nametag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setFirstTag(String tag) {
        this.tag = tag;
    }

    public void setSecondTag(String secondTag) {
        this.secondTag = secondTag;
    }

    public String getSecondTag() {
        return secondTag;
    }

    /**
     * Null and the empty string both count as no second line.
     */
    public boolean hasSecondTag() {
        return secondTag != null && !secondTag.isEmpty();
    }

    public void setMode(EnumNametag mode) {
        this.mode = mode;
    }

    public EnumNametag getMode() {
        return mode;
    }

    public void setScaleNum(int scaleNum) {
        this.scaleNum = scaleNum;
    }

    public int getScaleNum() {
        return scaleNum;
    }

    /**
     * The slider's 1..5 as 0.75..1.75 of the name's size; the default 2 is the name's size.
     */
    public float getScale() {
        return 0.5F + scaleNum * 0.25F;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public boolean hasShadow() {
        return shadow;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public int getFont() {
        return font;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public String getLogoURL() {
        return logoURL;
    }

    /**
     * Only null means no logo; an empty address still counts as one.
     */
    public boolean hasLogo() {
        return logoURL != null;
    }
}
