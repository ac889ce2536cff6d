/*
 * A closure records its context once, when its two-argument constructor returns. Each call to run
 * then sees that context through a ScopedValue binding. cx reads back the same stored value.
 */
package dev.velriza.kubegroovy.core.mixin.groovy;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.velriza.kubegroovy.script.WithScriptContext;
import dev.velriza.kubegroovy.script.bridge.Context;

import groovy.lang.Closure;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Closures capture the script context of their owner when created and bind it to
 * {@link Context#CURRENT} while {@code run} executes.
 */
@Mixin(Closure.class)
public abstract class ClosureMixin implements WithScriptContext {

    @Unique
    private Context kgy$context;

    /**
     * The hook fires only after the (Object owner, Object thisObject) constructor returns. Until
     * then kgy$context is null.
     */
    @Inject(method = "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", at = @At("RETURN"))
    private void kgy$captureContext(Object owner, Object thisObject, CallbackInfo ci) {
        this.kgy$context = Context.from(owner);
    }

    @WrapMethod(method = "run")
    private void kgy$runWithContext(Operation<Void> original) {
        // The binding holds only while the original run executes and is undone when run returns or
        // throws. Code outside run, or on other threads, does not see it.
        ScopedValue.where(Context.CURRENT, kgy$context).run(original::call);
    }

    @Override
    public @Nullable Context cx() {
        return kgy$context;
    }
}
