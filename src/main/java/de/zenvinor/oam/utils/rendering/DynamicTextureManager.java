package de.zenvinor.oam.utils.rendering;

import java.util.HashMap;

import unnamed.jy;

// SKELETON: to be written by the nametags helper
public class DynamicTextureManager {
    private final HashMap<String, jy> resourceLocations = new HashMap<>();
    public HashMap<String, jy> getResourceLocations() { return resourceLocations; }
}
