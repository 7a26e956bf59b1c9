/*
 * Owns the one fade controller the client shares, and stores its enabled flag as a single key in
 * config/ch.properties under the game directory. init reads the flag in and save writes it out.
 * Both resolve the path from Minecraft's game directory, so that directory must be set first. Read
 * and write failures are rethrown as UncheckedIOException.
 */
package codx.ch.client;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;

/** Holds the client's fade controller and keeps its setting in {@code config/ch.properties}. */
public final class HudClientState {

    public static final HudFadeController CONTROLLER = new HudFadeController();

    private static final String FADE_KEY = "fade";

    private HudClientState() {
    }

    /** Reads the setting; a missing file or key leaves fading on. */
    public static void init() {
        Properties settings = new Properties();
        Path file = settingsFile();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                settings.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Boolean.parseBoolean ignores case, and any value other than true reads as off, so
        // fade=yes gives false.
        CONTROLLER.enabled = Boolean.parseBoolean(settings.getProperty(FADE_KEY, "true"));
    }

    public static void save() {
        Path file = settingsFile();
        try {
            Files.createDirectories(file.getParent());
            // Rewrites the whole file with the fade key alone.
            Files.writeString(file, FADE_KEY + "=" + CONTROLLER.enabled + System.lineSeparator());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path settingsFile() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve("ch.properties");
    }
}
