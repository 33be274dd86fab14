package de.zenvinor.oam.nametags;

// SKELETON: to be written by the nametags helper
public enum EnumLogo {
    DEFAULT;
    public static EnumLogo getById(int id) { return null; }
    public String format(String logo) { return logo; }
}
