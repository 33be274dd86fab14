/*
 * Two Forge render hooks. Before a player is drawn, the first hook hands the player and its
 * renderer to the cosmetics manager. The second hook takes over the label pass for bet entities.
 * It cancels the event and, within range, draws an optional score line and then the name through
 * renderText. The name gets an indicator symbol when the network client reports the player. When
 * isElnoRixInstalled() is false, control then passes to the nametag handler.
 */
package de.zenvinor.oam.listener;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.v1_8.VersionUtils;

import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import unnamed.auk;
import unnamed.aum;
import unnamed.ave;
import unnamed.avn;
import unnamed.bet;
import unnamed.bfd;
import unnamed.bfl;
import unnamed.bfx;
import unnamed.biu;
import unnamed.bms;
import unnamed.pr;

public class RenderPlayerListener {

    @SubscribeEvent
    public void onRender(RenderPlayerEvent.Pre e) {
        ElnoRix.getInstance().getCosmeticsManager().onRender(e.entityPlayer, e.entity, e.renderer);
    }

    @SubscribeEvent
    public void onRender(RenderLivingEvent.Specials.Pre e) {
        pr entity = e.entity;

        // Only bet entities are handled. Cancelling the event makes Forge skip its own label pass
        // for them, so everything below replaces it.
        if (entity instanceof bet) {
            e.setCanceled(true);

            biu renderManager = ave.A().af();
            double distanceSq = entity.h(renderManager.c);

            // A squared distance of at most 2500 limits labels to within 50 units, and the three
            // other checks must also pass.
            if (!entity.av() && (distanceSq <= 2500 && !entity.f(ave.A().h)) && ave.v()) {
                String name = entity.f_().d();

                // The key is the high 64 bits of entity.aK(), the same kind of key that
                // TickListener collects and sends with sendIndication.
                if (ElnoRix.getInstance().getNettyClient().isUsing(entity.aK().getMostSignificantBits()))
                    name += " " + ElnoRix.getInstance().getConfig().getIndicationSymbol();

                double scoreOffset = 0;
                double y = e.y + entity.K + 0.5;

                auk obj = ave.A().f.Z().a(2);

                // The score line needs a closer range (squared distance under 100, so under 10
                // units) and a non-null object from slot 2. A null score skips the line and leaves
                // scoreOffset at 0.
                if (distanceSq < 100 && obj != null) {
                    aum score = obj.a().c(entity.e_(), obj);

                    if (score != null) {
                        renderText(entity, renderManager, e.x, y, e.z, score.c() + " " + obj.d(), 1.0, -1);
                        // The offset is the font's a value times 1.15 times the same text scale
                        // that renderText applies, so the name is drawn one scaled line further
                        // along y than the score.
                        scoreOffset = (ElnoRix.getInstance().getDrawUtils().getFontRenderer().a * 1.15F * 0.02666667F);
                    }
                }

                y += scoreOffset;

                renderText(entity, renderManager, e.x, y, e.z, name, 1.0, -1);

                if (!ElnoRix.getInstance().isElnoRixInstalled()) {
                    // The handler gets e.y plus scoreOffset only, without the entity.K + 0.5 lift
                    // added to the label's y.
                    ElnoRix.getInstance().getNametagHandler().onRender(entity, e.x, e.y + scoreOffset, e.z);
                }
            }
        }
    }

    /**
     * For scale values other than 1, the label first moves 0.075 when the scale differs from 1 by
     * exactly 0.25 and 0.1 otherwise. It moves up when enlarged and down when shrunk; for example,
     * 1.25 moves up 0.075 and 0.5 moves down 0.1.
     */
    private void renderText(pr entity, biu renderManager, double x, double y, double z, String text, double scale, int color) {
        bfl.E();
        bfl.b((float) x, (float) y, (float) z);

        if (scale != 1) {
            double yTrans = Math.abs(1 - scale) == 0.25 ? 0.075 : 0.1;
            bfl.b(0.0D, scale > 1 ? yTrans : -yTrans, 0.0D);
            bfl.a(scale, scale, scale);
        }

        float textScale = 0.02666667F;
        // The second rotation uses renderManager.f, negated when ave.A().t.aB equals 2.
        float fixedPlayerViewX = renderManager.f * (ave.A().t.aB == 2 ? -1 : 1);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        bfl.b(-renderManager.e, 0.0F, 1.0F, 0.0F);
        bfl.b(fixedPlayerViewX, 1.0F, 0.0F, 0.0F);
        // Negative x and y factors with a positive z mirror both axes of the text plane while
        // applying the shared text scale.
        bfl.a(-textScale, -textScale, textScale);
        bfl.f();
        bfl.a(false);

        bfl.i();

        bfl.l();
        bfl.a(770, 771, 1, 0);
        bfx tessellator = bfx.a();
        bfd worldrenderer = VersionUtils.getBuffer(tessellator);

        avn fontrenderer = renderManager.c();
        // The backdrop spans the text plus one unit on each side and runs from y -1 to 8. For
        // example, text 40 wide gives a quad from x -21 to 21.
        int halfWidth = fontrenderer.a(text) / 2;

        bfl.x();
        worldrenderer.a(7, bms.f);
        // All four corners are black with alpha 0.25, so the backdrop is translucent.
        worldrenderer.b(-halfWidth - 1, -1.0D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.25F).d();
        worldrenderer.b(-halfWidth - 1, 8.0D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.25F).d();
        worldrenderer.b(halfWidth + 1, 8.0D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.25F).d();
        worldrenderer.b(halfWidth + 1, -1.0D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.25F).d();
        tessellator.b();
        bfl.w();

        // The text is drawn twice: first while the state set just after the rotations is still
        // active, then after bfl.j() and bfl.a(true) revert part of it, using the caller's colour.
        fontrenderer.a(text, -fontrenderer.a(text) / 2, 0, 553648127);

        bfl.j();
        bfl.a(true);

        fontrenderer.a(text, -fontrenderer.a(text) / 2, 0, color);

        bfl.e();
        bfl.k();
        bfl.c(1.0F, 1.0F, 1.0F, 1.0F);

        // This closes the bfl.E() at the start, so every transform above stays local to this
        // label.
        bfl.F();
    }
}
