package de.zenvinor.oam.gui;

import de.zenvinor.oam.ElnoRix;

import java.util.UUID;

import unnamed.axu;

// SKELETON: to be written by the GUI helper
public class CosmeticsGUI extends axu {
    private UUID currentUUID = ElnoRix.getInstance().getPlayerUUID();
    public UUID getCurrentUUID() { return currentUUID; }
}
