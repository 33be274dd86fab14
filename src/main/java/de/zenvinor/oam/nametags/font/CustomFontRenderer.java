package de.zenvinor.oam.nametags.font;

import unnamed.avn;

// SKELETON: to be written by the nametags helper
public class CustomFontRenderer extends avn {
}
