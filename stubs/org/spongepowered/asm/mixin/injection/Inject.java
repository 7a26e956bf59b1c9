/* Stand-in for Mixin's @Inject; the start and the tests call the handlers where the woven game would. */
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
    String[] method();

    At[] at();

    boolean cancellable() default false;

    boolean remap() default true;
}
