// Stand-in for Mixin's Shadow annotation, so the mod builds without Mixin; nothing weaves here.
package org.spongepowered.asm.mixin;

/**
 * Marks a mixin member as a member of the target.
 */
public @interface Shadow {
}
