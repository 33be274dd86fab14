/*
 * Draws a player's tag above the entity. It picks one or two lines from the tag's mode, moves
 * above the head, turns toward the viewer and scales down, draws each line centred with the tag's
 * font, then a square logo left of the widest line. fontRendererMap is filled by addFont, which
 * wraps each StringCache in a CustomFontRenderer.
 */
package de.zenvinor.oam.v1_8;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.nametags.EnumNametag;
import de.zenvinor.oam.nametags.Nametag;
import de.zenvinor.oam.nametags.NametagHandler;
import de.zenvinor.oam.nametags.font.CustomFontRenderer;
import de.zenvinor.oam.nametags.font.StringCache;
import de.zenvinor.oam.utils.rendering.DynamicTextureManager;

import org.lwjgl.opengl.GL11;

import unnamed.ave;
import unnamed.avn;
import unnamed.bfl;
import unnamed.biu;
import unnamed.jy;
import unnamed.pk;

public class NametagHandlerImpl extends NametagHandler {

    /** How long each line of a SWITCHING tag is shown, in milliseconds. */
    public static final long SWITCH_TIME = 3000;

    @Override
    public void addFont(Integer id, StringCache cache) {
        fontRendererMap.put(id, new CustomFontRenderer(cache));
    }

    @Override
    public void onRender(pk entity, double x, double y, double z) {
        Nametag tag = getTag(entity.aK());

        if (!isEnabled() || tag == null) {
            return;
        }

        // From the bottom up: the second line goes above the first
        String[] lines = {tag.getTag()};

        if (tag.hasSecondTag() && tag.getMode() == EnumNametag.DOUBLE) {
            lines = new String[] {tag.getTag(), tag.getSecondTag()};
        } else if (tag.hasSecondTag() && tag.getMode() == EnumNametag.SWITCHING && System.currentTimeMillis() / SWITCH_TIME % 2 == 1) {
            lines[0] = tag.getSecondTag();
        }

        biu renderManager = ave.A().af();
        avn fontRenderer = fontRendererMap.containsKey(tag.getFont()) ? fontRendererMap.get(tag.getFont()) : renderManager.c();
        float textScale = 0.02666667F * tag.getScale();
        float fixedPlayerViewX = renderManager.f * (ave.A().t.aB == 2 ? -1 : 1);

        bfl.E();
        bfl.b(x, y + entity.K + 0.5 + textScale * 10 + getHeight(), z);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        bfl.b(-renderManager.e, 0.0F, 1.0F, 0.0F);
        bfl.b(fixedPlayerViewX, 1.0F, 0.0F, 0.0F);
        // Negative x and y scale mean a more negative y lies higher, so line i drawn at -10 * i
        // sits above line i - 1.
        bfl.a(-textScale, -textScale, textScale);
        bfl.f();
        bfl.a(false);
        bfl.l();
        bfl.a(770, 771, 1, 0);

        int halfWidth = 0;

        for (int i = 0; i < lines.length; i++) {
            // Integer halving: a 25-wide line starts at -12, and halfWidth keeps the widest half
            // so the logo clears every line.
            int half = fontRenderer.a(lines[i]) / 2;
            halfWidth = Math.max(halfWidth, half);
            bfl.c(1.0F, 1.0F, 1.0F, 1.0F);
            fontRenderer.a(lines[i], -half, -10 * i, -1, tag.hasShadow());
        }

        jy logo = tag.hasLogo() ? ElnoRix.getInstance().getDynamicTextureManager().getTexture(tag.getLogoURL()) : null;

        if (logo != null) {
            // The logo spans all lines: two lines give 19, placed 2 units left of the widest line,
            // with its top at the top line's y of -10.
            int size = lines.length * 10 - 1;
            bfl.c(1.0F, 1.0F, 1.0F, 1.0F);
            DynamicTextureManager.drawTexture(logo, -halfWidth - size - 2, -10 * (lines.length - 1), size, size);
        }

        bfl.a(true);
        bfl.k();
        bfl.e();
        bfl.c(1.0F, 1.0F, 1.0F, 1.0F);
        bfl.F();
    }
}
