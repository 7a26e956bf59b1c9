package codx.ch.client;

/** The vanilla HUD elements whose fade the controller tracks. */
public enum HudElementType {
    /**
     * The controller makes fade state for every constant, so a new one needs no setup.
     */
    HEALTH,
    HUNGER,
    EXPERIENCE,
    ARMOR,
    AIR,
    MOUNT_HEALTH,
    HOTBAR,
    CROSSHAIR,
    HELD_ITEM,
    STATUS_EFFECTS,
    BOSS_BAR
}
