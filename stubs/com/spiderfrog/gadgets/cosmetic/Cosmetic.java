// Stand-in for the host mod's (OldAnimationsMod) cosmetics, which draw models on a player. A few of
// them, each with its CosmeticInfo; drawing is a renderer and is not rebuilt: render keeps what it was
// asked to draw last.
package com.spiderfrog.gadgets.cosmetic;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.bet;
import unnamed.bln;

public abstract class Cosmetic {

    private static final List<Cosmetic> COSMETICS = Arrays.asList(new Cape(), new Wings(), new Pet(), new Eyes());

    public bet lastPlayer;
    public Map<String, String> lastData;

    public static List<Cosmetic> getCosmetics() {
        return COSMETICS;
    }

    public CosmeticInfo getInfo() {
        return getClass().getAnnotation(CosmeticInfo.class);
    }

    public void render(bet player, bln renderer, Map<String, String> data) {
        lastPlayer = player;
        lastData = data;
    }

    @CosmeticInfo(id = 1, displayname = "Cape")
    public static class Cape extends Cosmetic { }

    @CosmeticInfo(id = 2, displayname = "Wings")
    public static class Wings extends Cosmetic { }

    @CosmeticInfo(id = 12, displayname = "Pet")
    public static class Pet extends Cosmetic { }

    @CosmeticInfo(id = 24, displayname = "Eyes", activatergb = true)
    public static class Eyes extends Cosmetic { }
}
