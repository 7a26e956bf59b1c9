/* Stand-in for Mixin's @ModifyVariable. */
package org.spongepowered.asm.mixin.injection;

/**
 * Mixin's annotation also has index and name, which are absent here.
 */
public @interface ModifyVariable {
    String[] method();

    At at();

    boolean argsOnly() default false;

    int ordinal() default -1;
}
