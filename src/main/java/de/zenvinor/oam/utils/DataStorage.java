/*
 * Backs one JSON file under the OldAnimationsMod directory with an in-memory JsonElement. The
 * constructor creates the file if it is missing and parses it, subclasses read element, and
 * saveConfig replaces element and rewrites the whole file.
 */
package de.zenvinor.oam.utils;

import com.google.gson.JsonElement;

import de.zenvinor.oam.ElnoRix;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class DataStorage {

    private File file;
    protected JsonElement element;

    public DataStorage(String fileName) {
        file = new File("OldAnimationsMod/" + fileName + ".json");
        loadConfig();
    }

    private void loadConfig() {

        try {
            if (!file.exists()) {
                // createNewFile throws IOException when the OldAnimationsMod directory is absent;
                // the exception is printed and element stays null.
                file.createNewFile();
            }

            element = ElnoRix.PARSER.parse(FileUtils.readFileToString(file, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveConfig(JsonElement element) {
        this.element = element;
        saveConfig();
    }

    private void saveConfig() {
        try {
            // Writes the compact toString form and replaces any previous content.
            FileUtils.writeStringToFile(file, element.toString(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
