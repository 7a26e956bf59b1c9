/*
 * Stand-in for the game's client start: it loads the mod as Forge would and plays the game's part.
 * Input lines: /command, tick N (N ticks, each with a HUD frame; the last is printed), health H,
 * food F, xp L, slot S. Mixin's transformer is not rebuilt: a frame calls the mixins' handlers, by
 * reflection on empty subclasses, where the woven game would; the tests do the same.
 */
package net.minecraft.client.main;

import codx.ch.forge.CleanHUDForge;
import codx.ch.forge.mixin.MixinExperienceBarRenderer;
import codx.ch.forge.mixin.MixinGui;
import codx.ch.forge.mixin.MixinGuiGraphicsExtractor;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Main {

    private static final Object GUI = new MixinGui() { };
    private static final Object XP_BAR = new MixinExperienceBarRenderer() { };
    private static final Object GRAPHICS = new MixinGuiGraphicsExtractor() { };
    private static final Minecraft MINECRAFT = Minecraft.getInstance();

    private static GuiGraphicsExtractor graphics;
    private static CallbackInfo callback;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        // The game's client takes its folder as the --gameDir option; here it is the first
        // argument, "run" when none is given.
        CommandDispatcher<CommandSourceStack> dispatcher = start(Dist.CLIENT, new File(args.length > 0 ? args[0] : "run"));
        LocalPlayer player = MINECRAFT.player;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.trim().split(" +");
            if (words[0].startsWith("/")) {
                try {
                    dispatcher.execute(line.trim().substring(1), new CommandSourceStack());
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
                continue;
            }
            switch (words[0]) {
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
                        frame();
                    }
                    System.out.println(graphics.drawn.toString().strip());
                }
                case "health" -> player.setHealth(Float.parseFloat(words[1]));
                case "food" -> player.getFoodData().setFoodLevel(Integer.parseInt(words[1]));
                case "xp" -> player.experienceLevel = Integer.parseInt(words[1]);
                case "slot" -> player.getInventory().setSelectedSlot(Integer.parseInt(words[1]));
                default -> System.out.println("unknown input: " + line);
            }
        }
    }

    /**
     * Gives the game a player in a world, loads the mod on {@code dist} as Forge would and returns
     * the client command dispatcher after the mod's registration.
     */
    public static CommandDispatcher<CommandSourceStack> start(Dist dist, File gameDirectory) {
        FMLEnvironment.dist = dist;
        MINECRAFT.gameDirectory = gameDirectory;
        MINECRAFT.player = new LocalPlayer();
        MINECRAFT.player.setPos(12.5, 64, -4.5);
        MINECRAFT.level = new Object();
        GuiGraphicsExtractor.spriteColour = colour -> (int) call(GRAPHICS, "ch$spriteColour", colour);
        GuiGraphicsExtractor.textColour = colour -> (int) call(GRAPHICS, "ch$textColour", colour);
        new CleanHUDForge();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        RegisterClientCommandsEvent.BUS.post(new RegisterClientCommandsEvent(dispatcher));
        return dispatcher;
    }

    /** One HUD frame in the order the game draws it. */
    private static void frame() {
        graphics = new GuiGraphicsExtractor();
        element(GUI, "ch$crosshair", "crosshair");
        element(GUI, "ch$effects", "effects");
        element(GUI, "ch$bossOverlay", "boss_bar");
        element(GUI, "ch$hotbar", "hotbar");
        element(GUI, "ch$selectedItemName", "held_item");
        if (head(GUI, "ch$playerHealth")) {
            element(GUI, "ch$hearts", "health");
            element(GUI, "ch$armor", "armor");
            element(GUI, "ch$food", "hunger");
            element(GUI, "ch$air", "air");
        } else {
            graphics.drawn.append("health armor hunger air hidden  ");
        }
        element(GUI, "ch$vehicleHealth", "mount_health");
        element(XP_BAR, "ch$xpBackground", "experience");
        call(GUI, "ch$xpLevel");
        head(GUI, "ch$infoHud");
    }

    /** HEAD handler, the vanilla draw unless it was cancelled, then the RETURN handler. */
    private static void element(Object mixin, String handler, String sprite) {
        if (head(mixin, handler)) {
            graphics.blitSprite(sprite, 0xFFFFFFFF);
            call(mixin, handler + "End");
        } else {
            graphics.drawn.append(sprite).append(" hidden  ");
        }
    }

    /** Calls an injector with a new callback; false when it cancelled the method. */
    private static boolean head(Object mixin, String handler) {
        callback = new CallbackInfo();
        call(mixin, handler);
        return !callback.isCancelled();
    }

    /**
     * Calls the handler {@code name} of a mixin; without {@code args} it is handed the frame's
     * values by type. Of the vanilla draw's numbers the handlers read only the experience level.
     */
    public static Object call(Object mixin, String name, Object... args) {
        try {
            Method handler = Arrays.stream(mixin.getClass().getSuperclass().getDeclaredMethods())
                    .filter(method -> method.getName().equals(name)).findFirst().orElseThrow();
            handler.setAccessible(true);
            if (args.length == 0) {
                args = Arrays.stream(handler.getParameterTypes()).map(Main::frameValue).toArray();
            }
            return handler.invoke(mixin, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Object frameValue(Class<?> type) {
        return switch (type.getSimpleName()) {
            case "GuiGraphicsExtractor" -> graphics;
            case "CallbackInfo" -> callback;
            case "Player" -> MINECRAFT.player;
            case "Font" -> MINECRAFT.font;
            case "int" -> MINECRAFT.player.experienceLevel;
            case "float" -> 0.0F;
            case "boolean" -> false;
            default -> null;
        };
    }
}
