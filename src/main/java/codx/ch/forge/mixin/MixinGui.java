/*
 * Wraps the vanilla HUD drawing methods of Gui in HEAD and RETURN hooks. Each HEAD hook reports
 * its element as rendered and reads its alpha through begin. An alpha of zero cancels the draw;
 * any other value is stored in RenderAlpha for the draw, and the RETURN hook resets it. The
 * combined health row, the experience level number and the player info HUD are handled separately,
 * as described at each of them.
 */
package codx.ch.forge.mixin;

import codx.ch.client.HudClientState;
import codx.ch.client.HudElementType;
import codx.ch.client.PlayerInfoHudRenderer;
import codx.ch.client.RenderAlpha;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.contextualbar.ContextualBarRenderer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fades or hides the vanilla HUD elements drawn by {@link Gui}. Each HEAD injector
 * sets {@link RenderAlpha} for its element (or cancels when it is fully hidden) and
 * the matching RETURN injector resets it.
 */
@Mixin(Gui.class)
public abstract class MixinGui {

    @Inject(method = "extractCrosshair", at = @At("HEAD"), cancellable = true)
    private void ch$crosshair(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        // When begin returns false it has already reset RenderAlpha, which matters because
        // cancelling skips the RETURN hook.
        if (!begin(HudElementType.CROSSHAIR)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractCrosshair", at = @At("RETURN"))
    private void ch$crosshairEnd(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    @Inject(method = "extractEffects", at = @At("HEAD"), cancellable = true)
    private void ch$effects(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        if (!begin(HudElementType.STATUS_EFFECTS)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractEffects", at = @At("RETURN"))
    private void ch$effectsEnd(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    @Inject(method = "extractBossOverlay", at = @At("HEAD"), cancellable = true)
    private void ch$bossOverlay(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        if (!begin(HudElementType.BOSS_BAR)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractBossOverlay", at = @At("RETURN"))
    private void ch$bossOverlayEnd(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    @Inject(method = "extractItemHotbar", at = @At("HEAD"), cancellable = true)
    private void ch$hotbar(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        if (!begin(HudElementType.HOTBAR)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractItemHotbar", at = @At("RETURN"))
    private void ch$hotbarEnd(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    @Inject(method = "extractSelectedItemName", at = @At("HEAD"), cancellable = true)
    private void ch$selectedItemName(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        if (!begin(HudElementType.HELD_ITEM)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractSelectedItemName", at = @At("RETURN"))
    private void ch$selectedItemNameEnd(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    /**
     * HEALTH/ARMOR/HUNGER/AIR render as one combined row, which is skipped only
     * when all of them are fully hidden.
     */
    @Inject(method = "extractPlayerHealth", at = @At("HEAD"), cancellable = true)
    private void ch$playerHealth(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        // Each alphaFor call also reports its element as rendered. The && stops at the first
        // element with a visible alpha, so the later elements in this check are reported only by
        // their own hooks. No RenderAlpha value is set here, so this hook needs no RETURN partner.
        if (alphaFor(HudElementType.HEALTH) <= 0.0F
                && alphaFor(HudElementType.ARMOR) <= 0.0F
                && alphaFor(HudElementType.HUNGER) <= 0.0F
                && alphaFor(HudElementType.AIR) <= 0.0F) {
            ci.cancel();
        }
    }

    @Inject(method = "extractVehicleHealth", at = @At("HEAD"), cancellable = true)
    private void ch$vehicleHealth(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        if (!begin(HudElementType.MOUNT_HEALTH)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractVehicleHealth", at = @At("RETURN"))
    private void ch$vehicleHealthEnd(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    @Inject(method = "extractHearts", at = @At("HEAD"), cancellable = true)
    private void ch$hearts(GuiGraphicsExtractor graphics, Player player, int xLeft, int yLineBase,
            int healthRowHeight, int heartOffsetIndex, float maxHealth, int currentHealth,
            int oldHealth, int absorption, boolean blink, CallbackInfo ci) {
        // Hearts use the HEALTH alpha. The enclosing health row may still be drawn when the hearts
        // are hidden.
        if (!begin(HudElementType.HEALTH)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractHearts", at = @At("RETURN"))
    private void ch$heartsEnd(GuiGraphicsExtractor graphics, Player player, int xLeft, int yLineBase,
            int healthRowHeight, int heartOffsetIndex, float maxHealth, int currentHealth,
            int oldHealth, int absorption, boolean blink, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    /**
     * remap = false makes Mixin match extractArmor by this exact name. The handler is static
     * because Mixin requires static injectors for static target methods.
     */
    @Inject(method = "extractArmor", at = @At("HEAD"), cancellable = true, remap = false)
    private static void ch$armor(GuiGraphicsExtractor graphics, Player player, int yLineBase,
            int numHealthRows, int healthRowHeight, int xLeft, CallbackInfo ci) {
        if (!begin(HudElementType.ARMOR)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractArmor", at = @At("RETURN"), remap = false)
    private static void ch$armorEnd(GuiGraphicsExtractor graphics, Player player, int yLineBase,
            int numHealthRows, int healthRowHeight, int xLeft, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    @Inject(method = "extractFood", at = @At("HEAD"), cancellable = true)
    private void ch$food(GuiGraphicsExtractor graphics, Player player, int yLineBase, int xRight,
            CallbackInfo ci) {
        if (!begin(HudElementType.HUNGER)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractFood", at = @At("RETURN"))
    private void ch$foodEnd(GuiGraphicsExtractor graphics, Player player, int yLineBase, int xRight,
            CallbackInfo ci) {
        RenderAlpha.reset();
    }

    @Inject(method = "extractAirBubbles", at = @At("HEAD"), cancellable = true)
    private void ch$air(GuiGraphicsExtractor graphics, Player player, int vehicleHearts,
            int yLineAir, int xRight, CallbackInfo ci) {
        if (!begin(HudElementType.AIR)) {
            ci.cancel();
        }
    }

    @Inject(method = "extractAirBubbles", at = @At("RETURN"))
    private void ch$airEnd(GuiGraphicsExtractor graphics, Player player, int vehicleHearts,
            int yLineAir, int xRight, CallbackInfo ci) {
        RenderAlpha.reset();
    }

    /**
     * Draws the experience level number with the EXPERIENCE alpha, or skips it
     * entirely when that element is fully hidden.
     */
    @Redirect(method = "extractHotbarAndDecorations",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/contextualbar/ContextualBarRenderer;extractExperienceLevel(Lnet/minecraft/client/gui/GuiGraphicsExtractor;Lnet/minecraft/client/gui/Font;I)V"))
    private void ch$xpLevel(GuiGraphicsExtractor graphics, Font font, int experienceLevel) {
        // This replaces the vanilla call, so returning here skips drawing the level number
        // entirely.
        if (!begin(HudElementType.EXPERIENCE)) {
            return;
        }
        // The finally block resets the multiplier even if drawing throws. The hidden case never
        // reaches this point because begin has already reset it.
        try {
            ContextualBarRenderer.extractExperienceLevel(graphics, font, experienceLevel);
        } finally {
            RenderAlpha.reset();
        }
    }

    /**
     * Draws the player info hud after the hotbar and its decorations, with the
     * alpha multiplier reset.
     */
    @Inject(method = "extractHotbarAndDecorations", at = @At("TAIL"))
    private void ch$infoHud(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        // Resetting first means the info HUD draws at full alpha, whatever multiplier an earlier
        // hook left behind.
        RenderAlpha.reset();
        PlayerInfoHudRenderer.render(graphics);
    }

    /**
     * Sets {@link RenderAlpha} and returns {@code true} when this element should
     * render this frame; returns {@code false} (and resets alpha) when it is fully hidden.
     */
    private static boolean begin(HudElementType type) {
        // An alpha of zero or below means fully hidden. Any positive value, including values above
        // 1, is stored, and the colour helpers treat values of 1 or more as no change.
        float alpha = alphaFor(type);
        if (alpha <= 0.0F) {
            RenderAlpha.reset();
            return false;
        }
        RenderAlpha.value = alpha;
        return true;
    }

    /**
     * Signals "rendered this frame" then returns the element's current render alpha.
     */
    private static float alphaFor(HudElementType type) {
        // Reports the element before reading its alpha, so every alpha lookup in this class also
        // marks that element as rendered this frame.
        HudClientState.CONTROLLER.onRendered(type);
        return HudClientState.CONTROLLER.renderAlpha(type);
    }

}
