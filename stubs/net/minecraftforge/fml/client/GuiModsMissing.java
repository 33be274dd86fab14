// Stand-in for Forge 1.8.9's GuiModsMissing: the screen that lists the missing mods.
package net.minecraftforge.fml.client;

import net.minecraftforge.fml.common.MissingModsException;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;

import unnamed.axu;

public class GuiModsMissing extends axu {

    private final MissingModsException modsMissing;

    public GuiModsMissing(MissingModsException modsMissing) {
        this.modsMissing = modsMissing;
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        // This stub draws no background first, unlike Forge's screen, which starts with the
        // default background.
        int y = m / 4;
        a(q, "Forge Mod Loader has found a problem with your minecraft installation", l / 2, y, 0xFFFFFF);
        for (ArtifactVersion version : modsMissing.missingMods) {
            y += 10;
            a(q, version.getLabel() + " : " + version.getRangeString(), l / 2, y, 0xEEEEEE);
        }
        super.a(mouseX, mouseY, partialTicks);
    }
}
