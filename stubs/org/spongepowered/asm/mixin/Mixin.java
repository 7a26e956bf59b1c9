/* Stand-in for Mixin's @Mixin; the transformer is not rebuilt (see the README). */
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
