/*
 * Hooks the start of Groovy's castToType without changing how casting behaves.
 */
package dev.velriza.kubegroovy.core.mixin.groovy;

import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Empty hook at the head of {@link DefaultTypeTransformation#castToType}.
 */
@Mixin(DefaultTypeTransformation.class)
public class DefaultTypeTransformationMixin {

    /**
     * The handler ignores its arguments and never touches cir, so castToType goes on to compute
     * and return its usual result.
     */
    @Inject(method = "castToType", at = @At("HEAD"))
    private static void kgy$logWhoCallsAsType(Object object, Class<?> type, CallbackInfoReturnable<Object> cir) {
    }
}
