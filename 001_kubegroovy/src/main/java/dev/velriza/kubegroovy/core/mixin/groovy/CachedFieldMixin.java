package dev.velriza.kubegroovy.core.mixin.groovy;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.groovy.SandboxRuntime;

import java.lang.reflect.Field;

import org.codehaus.groovy.reflection.CachedField;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Checks field reads and writes made through Groovy's {@link CachedField} against the script class
 * filter while a script is running, and passes written and read values through
 * {@link SandboxRuntime#checkValue}.
 */
@Mixin(CachedField.class)
public abstract class CachedFieldMixin {

    @Shadow @Final public Field field;

    // --- the access-allowed decision, before the read proceeds ---
    @Inject(method = "getProperty", at = @At("HEAD"))
    private void kgy$checkRead(Object receiver, CallbackInfoReturnable<Object> cir) {
        if (SandboxRuntime.inScript()) kgy$check(receiver);
    }

    @Inject(method = "setProperty", at = @At("HEAD"))
    private void kgy$checkWrite(Object receiver, Object value, CallbackInfo ci) {
        if (SandboxRuntime.inScript()) {
            kgy$check(receiver);
            SandboxRuntime.checkValue(value);
        }
    }

    // --- the value returned by the read ---
    @ModifyReturnValue(method = "getProperty", at = @At("RETURN"))
    private Object kgy$checkResult(Object result) {
        return SandboxRuntime.inScript() ? SandboxRuntime.checkValue(result) : result;
    }

    @Unique
    private void kgy$check(Object receiver) {
        Class<?> target = receiver instanceof Class<?> c ? c
                : receiver == null ? field.getDeclaringClass() : receiver.getClass();
        if (!ScriptManager.getClassFilter().isFieldAllowed(target, field)) {
            throw SandboxRuntime.blocked("field " + field);
        }
    }
}
