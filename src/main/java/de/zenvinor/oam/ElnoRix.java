/*
 * Mod entry point. At the init event it records the player's profile id, builds the shared
 * managers and the service client, and registers the listeners. postInit(), run later, processes
 * the config, opens the service connection, downloads nametags on a background thread and installs
 * a tab overlay. Other code reaches all of these through the static instance set in the
 * constructor, so every getter returns null until init has run.
 */
package de.zenvinor.oam;

import com.elnorix.networking.NettyClient;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import de.zenvinor.oam.cosmetics.CosmeticsManager;
import de.zenvinor.oam.listener.RenderPlayerListener;
import de.zenvinor.oam.listener.TickListener;
import de.zenvinor.oam.nametags.NametagHandler;
import de.zenvinor.oam.storage.MainConfig;
import de.zenvinor.oam.utils.UUIDFetcher;
import de.zenvinor.oam.utils.rendering.DrawUtils;
import de.zenvinor.oam.utils.rendering.DynamicTextureManager;
import de.zenvinor.oam.utils.rendering.RainbowHandler;
import de.zenvinor.oam.v1_8.NametagHandlerImpl;
import de.zenvinor.oam.v1_8.VersionUtils;
import de.zenvinor.oam.v1_8.tablist.CustomPlayerTabOverlay;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import unnamed.ave;
import unnamed.avo;
import unnamed.awh;

@Mod(modid = "oamelnorix", name = "OAM-ElnoRix", version = "1.0")
public class ElnoRix {

    public static final JsonParser PARSER = new JsonParser();
    /**
     * Set by the constructor, so getInstance() gives null before the mod object exists.
     */
    private static ElnoRix instance;

    private RainbowHandler rainbowHandler;
    private DrawUtils drawUtils;
    private CosmeticsManager cosmeticsManager;
    private MainConfig config;
    private NettyClient nettyClient;
    private NametagHandler nametagHandler;
    private DynamicTextureManager dynamicTextureManager;
    private UUID playerUUID;

    public ElnoRix() {
        instance = this;
    }

    public static ElnoRix getInstance() {
        return instance;
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The path is relative to the working directory. mkdirs simply returns false if the folder
        // already exists.
        new File("OldAnimationsMod").mkdirs();

        // Read once at init, so the id and name used by the client and the cosmetics stay fixed
        // for the run.
        GameProfile profile = ave.A().L().e();
        playerUUID = profile.getId();
        UUIDFetcher.addCacheEntry(profile.getName(), playerUUID);

        rainbowHandler = new RainbowHandler();
        drawUtils = new DrawUtils();
        cosmeticsManager = new CosmeticsManager();
        dynamicTextureManager = new DynamicTextureManager();
        nametagHandler = new NametagHandlerImpl();
        config = new MainConfig();
        // The service's address is a setting; it defaults to this machine
        nettyClient = new NettyClient(System.getProperty("elnorix.host", "localhost"), Integer.getInteger("elnorix.port", 25600),
                playerUUID, profile.getName(), ave.A().L().d());

        // TickListener is told whether a mod with the id OldAnimationsMod is loaded.
        MinecraftForge.EVENT_BUS.register(new TickListener(Loader.isModLoaded("OldAnimationsMod")));
        MinecraftForge.EVENT_BUS.register(new RenderPlayerListener());
    }

    /**
     * Runs once the game is up (TickListener, tick 150).
     */
    public void postInit() {
        // Relies on init having run: config and nettyClient are still null before it.
        config.processData();
        // Blocks this thread until the first attempt succeeds or fails. A failure is only printed,
        // and NettyClient.onTick() tries again when it is called.
        nettyClient.connect();

        // The download runs on its own named thread, so this method doesn't wait for it. An
        // IOException is only printed.
        new Thread(() -> {
            try {
                nametagHandler.downloadNametags();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, "Nametag download").start();

        try {
            awh overlay;
            try {
                // If the class named by LABYMOD_PLAYER_TAB_OVERLAY_PATH is found, the overlay
                // class is loaded by name from OAM_CUSTOM_PLAYER_TAB_OVERLAY_PATH, so this class
                // never links against it directly. A ClassNotFoundException from either lookup
                // falls back to CustomPlayerTabOverlay.
                Class.forName(VersionUtils.LABYMOD_PLAYER_TAB_OVERLAY_PATH);
                overlay = (awh) Class.forName(VersionUtils.OAM_CUSTOM_PLAYER_TAB_OVERLAY_PATH).newInstance();
            } catch (ClassNotFoundException e) {
                overlay = new CustomPlayerTabOverlay();
            }

            // Every field declared in avo whose type is exactly awh is set on the object in
            // ave.A().q. Fields typed as a subclass of awh are not matched.
            for (Field field : avo.class.getDeclaredFields()) {
                if (field.getType() == awh.class) {
                    field.setAccessible(true);
                    field.set(ave.A().q, overlay);
                }
            }
        } catch (ReflectiveOperationException e) {
            // The first reflective failure stops the loop, so earlier fields may already hold the
            // overlay. The error is only printed.
            e.printStackTrace();
        }
    }

    public RainbowHandler getRainbowHandler() {
        return rainbowHandler;
    }

    public DrawUtils getDrawUtils() {
        return drawUtils;
    }

    public CosmeticsManager getCosmeticsManager() {
        return cosmeticsManager;
    }

    public MainConfig getConfig() {
        return config;
    }

    public NettyClient getNettyClient() {
        return nettyClient;
    }

    public NametagHandler getNametagHandler() {
        return nametagHandler;
    }

    public DynamicTextureManager getDynamicTextureManager() {
        return dynamicTextureManager;
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    /**
     * Looks for the mod id ElnoRix, which differs from this mod's own id, oamelnorix.
     */
    public boolean isElnoRixInstalled() {
        return Loader.isModLoaded("ElnoRix");
    }
}
