/*
 * Counts client ticks and branches on whether oamExists was passed as true. If so, postInit runs
 * at tick 150 and the per-tick work starts at 160. That work checks the GUI hotkey, refreshes the
 * rainbow handler, and every 400 ticks lets the network client tick and sends it keys for players
 * not yet requested. If not, tick 150 instead opens a missing-mods screen once.
 */
package de.zenvinor.oam.listener;

import com.elnorix.networking.NettyClient;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.gui.CosmeticsGUI;
import de.zenvinor.oam.utils.OldAnimationsArtifactVersion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import net.minecraftforge.fml.client.GuiModsMissing;
import net.minecraftforge.fml.common.MissingModsException;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.versioning.ArtifactVersion;

import org.lwjgl.input.Keyboard;

import unnamed.ave;
import unnamed.bdc;

public class TickListener {

    /**
     * A long counter keeps the equality and modulo checks below valid for any realistic session
     * length.
     */
    private long ticks = 0;
    private boolean oamExists;

    public TickListener(boolean oamExists) {
        this.oamExists = oamExists;
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent e) {
        ticks++;

        if (oamExists) {
            //Post init after 150 Ticks -> 7.5 Seconds
            if (ticks == 150)
                ElnoRix.getInstance().postInit();

            // This gives postInit ten ticks before any hotkey, network or rainbow work runs.
            if (ticks < 160)
                return;

            // The GUI opens only while the configured key is held and ave.A().m is null, so it
            // cannot open repeatedly on top of itself.
            if (Keyboard.isKeyDown(ElnoRix.getInstance().getConfig().getButtonKey()) && ave.A().m == null) {
                ave.A().a(new CosmeticsGUI());
            }

            // Runs at ticks 400, 800 and so on, never at 0, since the counter is already 1 on the
            // first call.
            if (ticks % 400 == 0) {
                NettyClient client = ElnoRix.getInstance().getNettyClient();
                client.onTick();

                if (client.isConnected() && ave.A().f != null) {
                    Collection<bdc> players = ave.A().u().d();
                    ArrayList<Long> transmit = new ArrayList<>();

                    for (bdc playerInfo : players) {
                        // Batches are capped at 300 keys. Players left out are still absent from
                        // the map, so a later round picks them up.
                        if (transmit.size() >= 300) {
                            break;
                        }

                        Long key = playerInfo.a().getId().getMostSignificantBits();

                        if (!client.getIndicated().containsKey(key)) {
                            // A null value marks the key as already requested. containsKey is used
                            // because get would not tell a stored null from a missing key.
                            client.getIndicated().put(key, null);
                            transmit.add(key);
                        }
                    }

                    if (transmit.size() > 0) {
                        client.sendIndication(transmit.toArray(new Long[transmit.size()]));
                    }
                }
            }

            ElnoRix.getInstance().getRainbowHandler().update();
        } else if (ticks == 150) {
            HashSet<ArtifactVersion> mods = new HashSet<>();
            mods.add(new OldAnimationsArtifactVersion() {
                @Override
                public int compareTo(ArtifactVersion o) {
                    return 0;
                }
            });

            MissingModsException ex = new MissingModsException(mods, "2.6.5", "OldAnimationsMod");

            ave.A().a(new GuiModsMissing(ex));
        }
    }
}
