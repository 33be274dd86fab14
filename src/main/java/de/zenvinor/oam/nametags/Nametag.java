package de.zenvinor.oam.nametags;

// SKELETON: to be written by the nametags helper
public class Nametag {
    private String tag, secondTag, logoURL;
    private EnumNametag mode = EnumNametag.SINGLE;
    private int scaleNum = 1, font = -1;
    private boolean shadow = true;
    public Nametag(String tag) { this.tag = tag; }
    public String getTag() { return tag; }
    public void setFirstTag(String tag) { this.tag = tag; }
    public void setSecondTag(String secondTag) { this.secondTag = secondTag; }
    public String getSecondTag() { return secondTag; }
    public boolean hasSecondTag() { return secondTag != null; }
    public void setMode(EnumNametag mode) { this.mode = mode; }
    public EnumNametag getMode() { return mode; }
    public void setScaleNum(int scaleNum) { this.scaleNum = scaleNum; }
    public int getScaleNum() { return scaleNum; }
    public void setShadow(boolean shadow) { this.shadow = shadow; }
    public void setFont(int font) { this.font = font; }
    public void setLogoURL(String logoURL) { this.logoURL = logoURL; }
    public String getLogoURL() { return logoURL; }
    public boolean hasLogo() { return logoURL != null; }
}
