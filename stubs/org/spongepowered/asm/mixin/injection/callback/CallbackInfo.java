// Stand-in for Mixin's CallbackInfo, so the mod builds and runs without Mixin.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * Handed to an injected handler; cancel stops the target's own body.
 */
public class CallbackInfo {

    private boolean cancelled;

    public void cancel() {
        // No cancellable check, unlike Mixin.
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
