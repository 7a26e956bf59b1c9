/*
 * Samples the local player's state on each client tick and sends one change signature per HUD
 * element to the shared controller, along with "full" flags for health, hunger and experience.
 * init registers the tick listener and the commands. The first tick initialises HudClientState
 * once, and every tick after that advances the controller before sampling. Sampling stops when
 * there is no player or level. The static fields hold the sampled-tick counter and the last
 * experience signature, which together keep the XP bar visible for a short window after each
 * change.
 */
package codx.ch.forge;

import codx.ch.client.CleanHUDCommands;
import codx.ch.client.HudClientState;
import codx.ch.client.HudElementType;

import java.util.Collection;
import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.TickEvent;

/**
 * Forge client entry point.
 * Samples vanilla health/hunger/XP state each client tick and forwards change
 * signatures to {@link HudClientState#CONTROLLER}.
 */
public final class CleanHUDForgeClient {

    /** Ticks after the most recent XP change during which the bar must stay solid. */
    private static final long XP_VISIBLE_TICKS_AFTER_CHANGE = 20L;

    /**
     * Counts only ticks on which a player and level exist, so the XP window below is measured in
     * sampled ticks.
     */
    private static long sampleTickCounter = 0L;
    /**
     * This placeholder is never used in the subtraction. lastXpSignature starts as null, so the
     * first sample always counts as a change and overwrites this value first.
     */
    private static long lastXpChangedTick = Long.MIN_VALUE;
    private static String lastXpSignature = null;
    /**
     * Guards the lazy HudClientState.init() call so it runs on the first client tick only.
     */
    private static boolean initialized;

    private CleanHUDForgeClient() {
    }

    public static void init() {
        TickEvent.ClientTickEvent.Post.BUS.addListener(CleanHUDForgeClient::onClientTick);
        CleanHUDCommands.register();
    }

    private static void onClientTick(TickEvent.ClientTickEvent.Post ignored) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!initialized) {
            HudClientState.init();
            initialized = true;
        }

        // The controller ticks on every client tick, even when there is no player, because
        // sampleSignatures returns early in that case.
        HudClientState.CONTROLLER.tick();
        sampleSignatures(minecraft);
    }

    private static void sampleSignatures(Minecraft minecraft) {
        LocalPlayer player = minecraft.player;
        if (player == null || minecraft.level == null) {
            return;
        }

        sampleTickCounter++;
        HudClientState.CONTROLLER.setPlayerIdentity(player.getId());

        float health = player.getHealth();
        float maxHealth = player.getMaxHealth();
        // Health at or above its maximum counts as full.
        boolean healthFull = health >= maxHealth;
        HudClientState.CONTROLLER.setFullStatus(HudElementType.HEALTH, healthFull);
        // The signature joins health and absorption, for example "20.0|4.0", so a change to either
        // one counts.
        HudClientState.CONTROLLER.updateSignature(HudElementType.HEALTH, health + "|" + player.getAbsorptionAmount());

        int hunger = player.getFoodData().getFoodLevel();
        // A food level of 20 or more counts as full.
        boolean hungerFull = hunger >= 20;
        HudClientState.CONTROLLER.setFullStatus(HudElementType.HUNGER, hungerFull);
        HudClientState.CONTROLLER.updateSignature(HudElementType.HUNGER, hunger + "|" + player.getFoodData().getSaturationLevel());

        String expSignature = player.experienceLevel + "|" + player.experienceProgress;
        if (!expSignature.equals(lastXpSignature)) {
            lastXpSignature = expSignature;
            lastXpChangedTick = sampleTickCounter;
        }
        // Example: if XP changes on sampled tick 100, the difference stays at 20 or less from tick
        // 100 through tick 120, so the bar is not full. From tick 121 onward it reports full.
        boolean xpRecentlyChanged = sampleTickCounter - lastXpChangedTick <= XP_VISIBLE_TICKS_AFTER_CHANGE;
        // XP reports "full" only once it has stopped changing, which is the inverse of the
        // recent-change flag.
        HudClientState.CONTROLLER.setFullStatus(HudElementType.EXPERIENCE, !xpRecentlyChanged);
        HudClientState.CONTROLLER.updateSignature(HudElementType.EXPERIENCE, expSignature);

        HudClientState.CONTROLLER.updateSignature(HudElementType.ARMOR, player.getArmorValue());
        HudClientState.CONTROLLER.updateSignature(HudElementType.AIR, player.getAirSupply());
        HudClientState.CONTROLLER.updateSignature(HudElementType.MOUNT_HEALTH, mountHealthSignature(player));
        HudClientState.CONTROLLER.updateSignature(HudElementType.HOTBAR, hotbarSignature(player));
        HudClientState.CONTROLLER.updateSignature(HudElementType.CROSSHAIR, crosshairSignature(minecraft));
        HudClientState.CONTROLLER.updateSignature(HudElementType.HELD_ITEM, heldItemSignature(player));
        HudClientState.CONTROLLER.updateSignature(HudElementType.STATUS_EFFECTS, effectSignature(player.getActiveEffects()));
    }

    /**
     * Produces the selected slot, then "item:count" for each of slots 0 to 8. A change of
     * selection or any change in a hotbar slot alters the signature.
     */
    private static String hotbarSignature(Player player) {
        StringBuilder builder = new StringBuilder();
        builder.append(player.getInventory().getSelectedSlot());
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            builder.append('|').append(stack.getItem()).append(':').append(stack.getCount());
        }
        return builder.toString();
    }

    /**
     * Includes the display name, so renaming the held stack counts as a change even when the item
     * and count stay the same.
     */
    private static String heldItemSignature(Player player) {
        ItemStack stack = player.getMainHandItem();
        return stack.getItem() + "|" + stack.getCount() + "|" + stack.getHoverName().getString();
    }

    private static String mountHealthSignature(Player player) {
        // Riding nothing, or riding a vehicle that is not a LivingEntity, both give "none". A
        // living mount contributes its id and health.
        return switch (player.getVehicle()) {
            case LivingEntity living -> living.getId() + "|" + living.getHealth();
            case null, default -> "none";
        };
    }

    private static String crosshairSignature(Minecraft minecraft) {
        HitResult hitResult = minecraft.hitResult;
        if (hitResult == null) {
            return "none";
        }
        // The switch covers all three hit types. A block hit is keyed by its packed position and
        // the face that was hit.
        return switch (hitResult.getType()) {
            case ENTITY -> {
                yield "entity|" + ((EntityHitResult) hitResult).getEntity().getId();
            }
            case BLOCK -> {
                BlockHitResult blockHitResult = (BlockHitResult) hitResult;
                yield "block|" + blockHitResult.getBlockPos().asLong() + "|" + blockHitResult.getDirection();
            }
            case MISS -> "miss";
        };
    }

    private static String effectSignature(Collection<MobEffectInstance> effects) {
        // Sorting by the effect's string form makes the result independent of the collection's
        // iteration order. Remaining duration is part of each entry, so any change in it also
        // changes the signature. An empty collection gives "none".
        return effects.stream()
                .sorted(Comparator.comparing(effect -> effect.getEffect().toString()))
                .map(effect -> effect.getEffect() + "|" + effect.getAmplifier() + "|" + effect.getDuration())
                .reduce((a, b) -> a + ";" + b)
                .orElse("none");
    }
}
