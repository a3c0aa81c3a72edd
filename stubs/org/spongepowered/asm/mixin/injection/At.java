// Stand-in for Mixin's At annotation, so the mod builds without Mixin; nothing weaves here.
package org.spongepowered.asm.mixin.injection;

/**
 * A point in the target's method.
 */
public @interface At {

    String value();
}
