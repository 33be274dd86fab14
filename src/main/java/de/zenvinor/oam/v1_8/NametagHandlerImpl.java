package de.zenvinor.oam.v1_8;

import de.zenvinor.oam.nametags.NametagHandler;
import de.zenvinor.oam.nametags.font.StringCache;

import unnamed.pk;

// SKELETON: to be written by the nametags helper
public class NametagHandlerImpl extends NametagHandler {
    public void addFont(Integer id, StringCache cache) { }
    public void onRender(pk entity, double x, double y, double z) { }
}
