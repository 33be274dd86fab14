/*
 * Registers a JVM shutdown hook that downloads the given URL over updateFile when the process
 * exits; download failures are only printed. Every instance adds one more hook.
 */
package de.zenvinor.oam.utils;

import java.io.File;
import java.net.URL;

import org.apache.commons.io.FileUtils;

public class Updater {

    public Updater(String download, File updateFile) {

        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                FileUtils.copyURLToFile(new URL(download), updateFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
    }
}
