/*
 * Maps a numeric logo id to one of three folders and builds the PNG address of a named logo inside
 * that folder.
 */
package de.zenvinor.oam.nametags;

public enum EnumLogo {

    DEFAULT(0, "default"),
    SPECIAL(1, "special"),
    USER(2, "user");

    private final int id;
    private final String folder;

    EnumLogo(int id, String folder) {
        this.id = id;
        this.folder = folder;
    }

    /**
     * Linear search over values(); an id that matches no constant returns null.
     */
    public static EnumLogo getById(int id) {
        for (EnumLogo logo : values()) {
            if (logo.id == id) {
                return logo;
            }
        }
        return null;
    }

    public String format(String logo) {
        return "http://dl.tagserver.example/logos/" + folder + "/" + logo + ".png";
    }
}
