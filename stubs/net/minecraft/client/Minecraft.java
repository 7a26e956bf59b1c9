/* Stand-in for the game's Minecraft client (26.1): only the members that the mod and the start use. */
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    /** The client level; the mod only asks whether there is one. */
    public Object level;
    public HitResult hitResult;
    public File gameDirectory;
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
