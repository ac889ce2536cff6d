package dev.velriza.kubegroovy.core.mixin.groovy;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import dev.velriza.kubegroovy.script.WithScriptContext;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import groovy.lang.Closure;

import java.lang.reflect.Method;

import org.codehaus.groovy.runtime.ConvertedClosure;
import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A {@link ConvertedClosure} is a java-interface implementation backed by a {@link Closure}. The
 * closure's script context is captured on creation and bound while the closure is called and while
 * its result is converted.
 */
@Mixin(ConvertedClosure.class)
public class ConvertedClosureMixin implements WithScriptContext {

    @Unique
    private Context kgy$context;

    @Inject(method = "<init>(Lgroovy/lang/Closure;Ljava/lang/String;)V", at = @At("RETURN"))
    private void kgy$captureContext(Closure<?> closure, String method, CallbackInfo ci) {
        this.kgy$context = Context.from(closure);
    }

    /** Calls the closure with the captured context bound. */
    @WrapOperation(method = "invokeCustom", at = @At(value = "INVOKE",
            target = "Lgroovy/lang/Closure;call([Ljava/lang/Object;)Ljava/lang/Object;"))
    private Object kgy$withContext(Closure<?> closure, Object[] args, Operation<Object> original)
            throws Exception {
        return ScopedValue.where(Context.CURRENT, kgy$context).call(() -> original.call(closure, args));
    }

    /** Converts the result with {@code DefaultTypeTransformation.castToType}; if that fails, falls back to {@link Context#gyToJava} for the method's return type. */
    @WrapOperation(method = "invokeCustom", at = @At(value = "INVOKE",
            target = "Lorg/codehaus/groovy/runtime/typehandling/DefaultTypeTransformation;castToType(Ljava/lang/Object;Ljava/lang/Class;)Ljava/lang/Object;"))
    private Object kgy$asType(Object value, Class<?> type, Operation<Object> original,
            @Local(argsOnly = true) Method method) {
        try {
            return ScopedValue.where(Context.CURRENT, kgy$context).call(() -> original.call(value, type));
        } catch (RuntimeException e) {
            return ScopedValue.where(Context.CURRENT, kgy$context)
                    .call(() -> kgy$context.gyToJava(value, TypeInfo.of(method.getGenericReturnType())));
        }
    }

    @Override
    public @Nullable Context cx() {
        return kgy$context;
    }
}
