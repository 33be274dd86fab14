/*
 * Nametag display modes, chosen by ordinal from the downloaded "m" field.
 */
package de.zenvinor.oam.nametags;

public enum EnumNametag {
    SINGLE,
    DOUBLE,
    SWITCHING
}
