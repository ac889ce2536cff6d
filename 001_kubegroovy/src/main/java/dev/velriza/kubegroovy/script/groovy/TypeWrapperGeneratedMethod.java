/*
 * Wraps a Groovy meta method so that script arguments are converted to the Java types the method
 * declares, using the same parameter loosening and Context-based conversion as the constructor
 * wrapper. The delegate can be a cached reflective method, whose handle is unreflected against the
 * concrete class, or a generated meta method, whose own target handle is reused. Either handle is
 * then given one conversion filter per argument after the receiver slot. The static GY_TO_JAVA
 * handle points at this class's gyToJava and is shared with the constructor wrapper.
 * isGroovyExtension reports whether the wrapped method is an extension rather than a plain cached
 * method.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.error.KubeRuntimeException;
import dev.velriza.kubegroovy.error.MissingContextException;
import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.type.TypeInfo;
import dev.velriza.kubegroovy.script.type.WithTypeInfo;

import groovy.lang.MetaMethod;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import net.neoforged.neoforge.common.util.Lazy;

import org.codehaus.groovy.reflection.CachedMethod;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.MetaClassHelper;
import org.codehaus.groovy.runtime.metaclass.NewMetaMethod;

public class TypeWrapperGeneratedMethod extends GeneratedMetaMethod {
    /**
     * Handle of type (Object, TypeInfo) -> Object for the static gyToJava below. It is looked up
     * by name, so renaming or retyping gyToJava makes class initialization fail with
     * ExceptionInInitializerError.
     */
    public static final MethodHandle GY_TO_JAVA;

    static {
        try {
            GY_TO_JAVA = MethodHandles.lookup().findStatic(TypeWrapperGeneratedMethod.class, "gyToJava", MethodType.methodType(Object.class, Object.class, TypeInfo.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final MetaMethod delegate;
    /**
     * Public so other code can read the per-argument types used for conversion. Index i matches
     * argument i after the receiver.
     */
    public final TypeInfo[] paramsTypeInfo;
    private final Lazy<MethodHandle> mhSupplier;

    public TypeWrapperGeneratedMethod(MetaMethod delegate, Class<?> concreteClass) {
        this(delegate, concreteClass, false);
    }

    /**
     * @param delegate       MetaMethod being wrapped
     * @param concreteClass  Concrete class for which the delegate was obtained
     * @param preserveSignature if {@code true} use {@code getNativeParameterTypes} public signature and types,
     *                          otherwise convert array and type-wrapped parameter types
     */
    public TypeWrapperGeneratedMethod(MetaMethod delegate, Class<?> concreteClass, boolean preserveSignature) {
        // Only the parameter classes may be loosened. The name, declaring class and return type
        // are taken from the delegate unchanged.
        super(delegate.getName(), delegate.getDeclaringClass(), delegate.getReturnType(),
              preserveSignature ? delegate.getNativeParameterTypes() : convertParamsType(delegate, concreteClass));
        this.delegate = delegate;
        this.paramsTypeInfo = resolveParamsTypeInfo(delegate, concreteClass);

        // Defer method handle resolution until absolutely necessary
        this.mhSupplier = Lazy.of(() -> {
            MethodHandle methodHandle = null;

            // Only cached methods and generated meta methods can supply a handle. Any other
            // delegate type produces an error on the first handle request.
            if (delegate instanceof CachedMethod cachedMethod) {
                methodHandle = getMethodHandle(concreteClass, cachedMethod.getCachedMethod());
            } else if (delegate instanceof GeneratedMetaMethod generatedMethod) {
                // The reused handle must also have a receiver slot followed by one parameter per
                // type info entry, or applyFilters rejects it.
                methodHandle = generatedMethod.getTargetMethodHandle();
            }

            if (methodHandle == null) {
                throw new RuntimeException("Failed to get method handle for " + delegate);
            }

            return applyFilters(methodHandle);
        });
    }

    public static Class<?>[] convertParamsType(MetaMethod metaMethod, Class<?> concreteClass) {
        // Clone the original parameter types of the method
        TypeInfo[] params = resolveParamsTypeInfo(metaMethod, concreteClass).clone();

        Context context = Context.getCurrent();

        // Loop through each parameter type
        for (int i = 0; i < params.length; i++) {
            TypeInfo originalType = params[i];
            boolean isArray = originalType.asClass().isArray();
            boolean isLastArgument = i == params.length - 1;

            if (isArray) {
                TypeInfo componentType = originalType.componentType();
                params[i] = isLastArgument ? TypeInfo.OBJECT_ARRAY : TypeInfo.RAW_LIST.withParams(componentType);
            } else {
                // Parameters whose type has any registered wrapper are exposed as Object, so
                // Groovy dispatch accepts any value and conversion is left to gyToJava.
                boolean shouldWrap = context != null && context.factory.getTypeWrappers().hasAnyWrapper(originalType);
                params[i] = shouldWrap ? TypeInfo.OBJECT : originalType;
            }
        }

        // Convert updated parameters to Class<?>[]
        return Arrays.stream(params).map(TypeInfo::asClass).toArray(Class<?>[]::new);
    }

    private static TypeInfo[] resolveParamsTypeInfo(MetaMethod delegate, Class<?> concreteClass) {
        // Type info carried by the delegate is preferred. For a cached method it is generated from
        // the reflected method for concreteClass. Any other delegate is rejected with
        // IllegalArgumentException.
        if (delegate instanceof WithTypeInfo withTypeInfo) {
            return withTypeInfo.getParamsTypeInfo();
        } else if (delegate instanceof CachedMethod cachedMethod) {
            return WithTypeInfo.generateParamsTypeInfo(cachedMethod.getCachedMethod(), concreteClass, false);
        }

        throw new IllegalArgumentException("Couldn't resolve parameter type info");
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return this.mhSupplier.get();
    }

    @HideFromGY
    public boolean isGroovyExtension() {
        // A guarded wrapper answers for itself instead of being judged by its own class.
        if(delegate instanceof GuardedMetaMethod guarded){
            return guarded.isGroovyExtension();
        }

        // Generated and new meta methods count as extensions, while ordinary cached methods do
        // not.
        return delegate instanceof GeneratedMetaMethod || delegate instanceof NewMetaMethod;
    }

    private MethodHandle getMethodHandle(Class<?> clazz, Method method) {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            try {
                // When private access to the class is refused, this class's own lookup is kept, so
                // only accessible methods can be unreflected.
                lookup = MethodHandles.privateLookupIn(clazz, lookup);
            } catch (IllegalAccessException ignored) {
                // Fall back to the default lookup
            }

            if (Modifier.isStatic(method.getModifiers())) {
                // Static methods get an ignored leading Object parameter, giving every handle the
                // same receiver-then-arguments shape that applyFilters expects.
                return MethodHandles.dropArguments(lookup.unreflect(method), 0, Object.class);
            } else if (lookup.hasFullPrivilegeAccess()) {
                // With full privilege, unreflectSpecial calls exactly this method as seen from
                // clazz, without virtual dispatch to overrides. Without that privilege it would
                // throw, hence the check.
                return lookup.unreflectSpecial(method, clazz);
            } else {
                // A plain unreflect dispatches virtually, with the receiver as the first
                // parameter.
                return lookup.unreflect(method);
            }
        } catch (IllegalAccessException e) {
            throw new KubeRuntimeException(e);
        }
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        try {
            for (int i = 0; i < this.paramsTypeInfo.length; i++) {
                // Arguments are converted in place, so the caller's array afterwards holds the
                // Java values.
                arguments[i] = gyToJava(arguments[i], this.paramsTypeInfo[i]);
            }

            // The result is normalized against the delegate's declared return type.
            return normalizeBoxedReturn(this.delegate.invoke(object, arguments));
        } catch (IllegalArgumentException e) {
            throw new InvokerInvocationException(e);
        }
    }

    @Override
    public int getModifiers() {
        return this.delegate.getModifiers();
    }

    private Object normalizeBoxedReturn(Object value) {
        return MetaClassHelper.normalizeBoxedReturn(value, this.delegate.getReturnType());
    }

    private MethodHandle applyFilters(MethodHandle methodHandle) {
        // Position 0 is the receiver, or the dropped placeholder for static methods, and is never
        // converted.
        int offset = 1;

        if (methodHandle.type().parameterCount() != this.paramsTypeInfo.length + offset) {
            throw new IllegalArgumentException("Type arguments count mismatch: " + methodHandle.type().parameterCount() + " != " + (this.paramsTypeInfo.length + offset));
        }

        MethodHandle[] filters = new MethodHandle[this.paramsTypeInfo.length];

        for (int i = 0; i < this.paramsTypeInfo.length; i++) {
            var declaredParamType = methodHandle.type().parameterType(i + offset);
            var filter = MethodHandles.insertArguments(TypeWrapperGeneratedMethod.GY_TO_JAVA, 1, this.paramsTypeInfo[i]);

            // Only a trailing array parameter accepts an Object[] input. Earlier array parameters
            // accept Object and rely on the conversion returning a suitable array, which asType
            // then casts.
            var filterInputType = declaredParamType.isArray() && i == this.paramsTypeInfo.length - 1 ? Object[].class : Object.class;

            filters[i] = filter.asType(MethodType.methodType(declaredParamType, filterInputType));
        }

        return MethodHandles.filterArguments(methodHandle, offset, filters);
    }

    static Object gyToJava(Object value, TypeInfo type) {
        // A missing current Context falls back to one derived from the value itself. If neither
        // exists, MissingContextException is thrown before any conversion.
        var context = Context.getCurrent();

        if(context == null) {
            context = Context.from(value);
        }

        if (context == null) {
            throw new MissingContextException();
        }

        var converted = context.gyToJava(value, type);
        // Inside a script, each converted value must pass the sandbox check before reaching the
        // Java method.
        return SandboxRuntime.inScript() ? SandboxRuntime.checkValue(converted) : converted;
    }
}
