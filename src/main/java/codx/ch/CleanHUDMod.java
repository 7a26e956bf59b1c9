package codx.ch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Common entry point, run on both sides before any client hook. */
public final class CleanHUDMod {

    public static final String MOD_ID = "ch";

    /**
     * The logger is named by MOD_ID, so its lines carry the mod id.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private CleanHUDMod() {
    }

    public static void commonInit() {
        LOGGER.info("CleanHUD loaded");
    }
}
