package de.zenvinor.oam.nametags.font;

// SKELETON: to be written by the nametags helper
public class StringCache {
}
