// Stand-in for Forge 1.8.9's MissingModsException: the mods that a mod needs and that are not loaded.
package net.minecraftforge.fml.common;

import java.util.Set;

import net.minecraftforge.fml.common.versioning.ArtifactVersion;

public class MissingModsException extends RuntimeException {

    public final Set<ArtifactVersion> missingMods;

    public MissingModsException(Set<ArtifactVersion> missingMods, String id, String name) {
        super(String.format("Mod %s (%s) requires %s", id, name, missingMods));
        this.missingMods = missingMods;
    }
}
