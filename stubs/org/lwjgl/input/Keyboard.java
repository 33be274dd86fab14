// Stand-in for LWJGL 2's Keyboard: the held keys, which the host's part sets.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {

    private static final Set<Integer> down = new HashSet<>();

    /**
     * Only keys set through setKeyDown count; LWJGL's version reads the device and throws
     * IllegalStateException before Keyboard.create.
     */
    public static boolean isKeyDown(int key) {
        return down.contains(key);
    }

    public static void setKeyDown(int key, boolean isDown) {
        if (isDown) {
            down.add(key);
        } else {
            down.remove(key);
        }
    }
}
