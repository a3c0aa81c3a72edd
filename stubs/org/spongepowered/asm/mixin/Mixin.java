// Stand-in for Mixin's Mixin annotation, so the mod builds without Mixin; nothing weaves here.
package org.spongepowered.asm.mixin;

/**
 * Names the classes a mixin is applied to.
 */
public @interface Mixin {

    Class<?>[] value();
}
