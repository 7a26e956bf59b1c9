/* Stand-in for the game's MobEffectInstance (26.1); the stand-in player has no effects. */
package net.minecraft.world.effect;

public abstract class MobEffectInstance {

    public abstract Object getEffect();

    public abstract int getAmplifier();

    public abstract int getDuration();
}
