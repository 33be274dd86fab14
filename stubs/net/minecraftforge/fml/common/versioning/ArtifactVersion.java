// Stand-in for Forge 1.8.9's ArtifactVersion: a mod's version or required version range.
package net.minecraftforge.fml.common.versioning;

public interface ArtifactVersion extends Comparable<ArtifactVersion> {

    String getLabel();

    String getVersionString();

    boolean containsVersion(ArtifactVersion source);

    String getRangeString();
}
