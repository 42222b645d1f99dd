/*
 * Keeps the counter's settings in static fields that every caller shares, with the initialisers as
 * defaults, and persists them as a Java properties file. save() writes all six keys and load()
 * reads back whichever keys exist, so save() followed by load() restores every value.
 */
package net.mcreator.dc;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The counter's settings, read by DayCounterOverlay and edited live by DayCounterConfigScreen.
 * save() and load() keep them in config/dc.properties under the game folder.
 */
public class DayCounterConfig {
    public static boolean enabled = true;
    public static int posX = 10;
    public static int posY = 10;
    public static float scale = 1.0f;
    public static boolean showShadow = true;
    public static int textColor = 0xFFFFFF;

    /**
     * Relative, so it resolves against the process's working directory.
     */
    private static final Path FILE = Path.of("config", "dc.properties");

    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("enabled", String.valueOf(enabled));
        properties.setProperty("posX", String.valueOf(posX));
        properties.setProperty("posY", String.valueOf(posY));
        properties.setProperty("scale", String.valueOf(scale));
        properties.setProperty("showShadow", String.valueOf(showShadow));
        properties.setProperty("textColor", String.valueOf(textColor));
        try {
            // newBufferedWriter does not create missing folders, so config/ is made first; this is
            // a no-op when the folder already exists.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                properties.store(writer, "Day counter settings");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Settings that the file does not hold keep their defaults.
    public static void load() {
        if (!Files.exists(FILE)) {
            return;
        }
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Each key falls back to the field's current value, so a file holding only posX=30 changes
        // posX alone. parseBoolean yields false for any text other than true in any letter case,
        // while a malformed number throws NumberFormatException after the earlier fields are
        // already set.
        enabled = Boolean.parseBoolean(properties.getProperty("enabled", String.valueOf(enabled)));
        posX = Integer.parseInt(properties.getProperty("posX", String.valueOf(posX)));
        posY = Integer.parseInt(properties.getProperty("posY", String.valueOf(posY)));
        scale = Float.parseFloat(properties.getProperty("scale", String.valueOf(scale)));
        showShadow = Boolean.parseBoolean(properties.getProperty("showShadow", String.valueOf(showShadow)));
        textColor = Integer.parseInt(properties.getProperty("textColor", String.valueOf(textColor)));
    }
}
