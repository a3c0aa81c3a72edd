// Stand-in for Mixin's CallbackInfoReturnable, so the mod builds and runs without Mixin.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * A CallbackInfo that also carries the value the target returns.
 */
public class CallbackInfoReturnable<R> extends CallbackInfo {

    private R returnValue;

    public void setReturnValue(R returnValue) {
        // Does not cancel, unlike Mixin.
        this.returnValue = returnValue;
    }

    public R getReturnValue() {
        return returnValue;
    }
}
