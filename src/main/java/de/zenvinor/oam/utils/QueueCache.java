/*
 * Bundles a mutable list of CacheCosmetic entries with a request tick counter and a boolean flag.
 * Callers change the list through the returned reference, and the counter only ever increases
 * because nothing here resets it.
 */
package de.zenvinor.oam.utils;

import java.util.ArrayList;

public class QueueCache {

    private ArrayList<CacheCosmetic> cacheCosmetics = new ArrayList<>();

    private int requestTicks;
    private boolean waitForOAM;

    public int getRequestTicks() {
        return requestTicks;
    }

    public void addRequestTick() {
        requestTicks++;
    }

    public boolean isWaitForOAM() {
        return waitForOAM;
    }

    public void setWaitForOAM(boolean waitForOAM) {
        this.waitForOAM = waitForOAM;
    }

    public ArrayList<CacheCosmetic> getCacheCosmetics() {
        return cacheCosmetics;
    }
}
