package dev.velriza.kubegroovy.core.mixin.groovy;

import dev.velriza.kubegroovy.script.groovy.GuardedMetaMethod;
import dev.velriza.kubegroovy.script.groovy.TypeWrapperGeneratedMethod;

import groovy.lang.MetaMethod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets the MOP iterator's {@code isDGM} check see through guarded and type-wrapped
 * meta methods by asking the wrappers whether they stand for a groovy extension method.
 */
@SuppressWarnings("MixinInnerClass")
@Mixin(targets = "groovy.lang.MetaClassImpl$1MOPIter")
public abstract class MetaClassMOPIterMixin {

    @Inject(method = "isDGM", at = @At("HEAD"), cancellable = true)
    private void kgy$extensionIdentity(MetaMethod method, CallbackInfoReturnable<Boolean> cir) {
        if (method instanceof GuardedMetaMethod guarded) {
            cir.setReturnValue(guarded.isGroovyExtension());
        } else if (method instanceof TypeWrapperGeneratedMethod wrapped) {
            cir.setReturnValue(wrapped.isGroovyExtension());
        }
    }
}
