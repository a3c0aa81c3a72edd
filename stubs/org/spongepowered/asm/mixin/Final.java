// Stand-in for Mixin's Final annotation, so the mod builds without Mixin; nothing weaves here.
package org.spongepowered.asm.mixin;

/**
 * Marks a mixin member as final in the target.
 */
public @interface Final {
}
