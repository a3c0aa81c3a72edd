// Stand-in for Mixin's Inject annotation, so the mod builds without Mixin; nothing weaves here.
package org.spongepowered.asm.mixin.injection;

/**
 * Marks a handler injected into the target's method at the given points.
 */
public @interface Inject {

    String[] method();

    At[] at();

    boolean cancellable() default false;
}
