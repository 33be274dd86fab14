/*
 * Returns fixed Forge ArtifactVersion values: the label OldAnimationsMod, "any" for both the range
 * and the version, and containsVersion always false. Subclasses supply the remaining interface
 * methods.
 */
package de.zenvinor.oam.utils;

import net.minecraftforge.fml.common.versioning.ArtifactVersion;

public abstract class OldAnimationsArtifactVersion implements ArtifactVersion {

    @Override
    public String getLabel() {
        return "OldAnimationsMod";
    }

    @Override
    public String getRangeString() {
        return "any";
    }

    @Override
    public boolean containsVersion(ArtifactVersion source) {
        return false;
    }

    @Override
    public String getVersionString() {
        return "any";
    }
}
