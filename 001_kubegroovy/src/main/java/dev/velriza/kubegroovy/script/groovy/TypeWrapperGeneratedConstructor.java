/*
 * Wraps a Groovy cached constructor so that script arguments are converted to the constructor's
 * declared Java types before it runs. Unless the signature is preserved, the parameter classes
 * shown to Groovy are loosened: array parameters become the raw list type, or the object array
 * type when last, and parameters with a registered type wrapper become Object. invoke converts
 * each argument and calls the constructor reflectively. getTargetMethodHandle builds a handle on
 * first request whose arguments pass through the same conversion as filters. Conversion uses the
 * current Context, or one derived from the value, and fails when neither exists.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.error.MissingContextException;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.type.TypeInfo;
import dev.velriza.kubegroovy.script.type.WithTypeInfo;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.util.Arrays;

import net.neoforged.neoforge.common.util.Lazy;

import org.codehaus.groovy.reflection.CachedConstructor;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.MetaClassHelper;

public final class TypeWrapperGeneratedConstructor extends GeneratedMetaMethod {
    private final CachedConstructor delegate;
    /**
     * Declared parameter types, one per constructor argument. Entry i drives the conversion of
     * argument i in both invoke and the handle filters.
     */
    private final TypeInfo[] paramsTypeInfo;
    /**
     * Deferred so that no lookup or unreflection happens until a caller asks for the target
     * handle.
     */
    private final Lazy<MethodHandle> mhSupplier;

    public TypeWrapperGeneratedConstructor(CachedConstructor delegate) {
        this(delegate, false);
    }

    /**
     * @param constructor CachedConstructor being wrapped
     * @param preserveSignature if {@code true} use {@code getNativeParameterTypes} public signature and types,
     *                          otherwise convert array and type-wrapped parameter types
     */
    public TypeWrapperGeneratedConstructor(CachedConstructor constructor, boolean preserveSignature) {
        // Example: a constructor taking (String[] names, int[] sizes) without preserveSignature is
        // exposed with a raw list type for names and the object array type for sizes.
        super(constructor.getName(), constructor.getCachedClass(), constructor.getCachedClass().getTheClass(),
                preserveSignature ? constructor.getNativeParameterTypes() : convertParamsType(constructor, constructor.getCachedClass().getTheClass()));
        this.delegate = constructor;
        this.paramsTypeInfo = resolveParamsTypeInfo(constructor, constructor.getCachedClass().getTheClass());
        // A failure to build the handle surfaces only when getTargetMethodHandle is first called,
        // not while this wrapper is being constructed.
        this.mhSupplier = Lazy.of(() -> {
            MethodHandle methodHandle = null;
            if (constructor instanceof CachedConstructor cachedConstructor) {
                methodHandle = getMethodHandle(getDeclaringClass().getTheClass(), cachedConstructor.getCachedConstructor());
            }
            if (methodHandle == null) {
                throw new RuntimeException("Failed to get method handle for " + constructor);
            }
            return applyFilters(methodHandle);
        });
    }

    private MethodHandle applyFilters(MethodHandle methodHandle) {
        // getMethodHandle prepends an ignored Class parameter, so a two-argument constructor
        // yields a handle with three parameters. The count must equal the type info length plus
        // that leading slot.
        if (methodHandle.type().parameterCount() != this.paramsTypeInfo.length + 1) {
            throw new IllegalArgumentException("Type arguments count mismatch: " + methodHandle.type().parameterCount() + " != " + this.paramsTypeInfo.length);
        }

        MethodHandle[] filters = new MethodHandle[this.paramsTypeInfo.length];

        for (int i = 0; i < this.paramsTypeInfo.length; i++) {
            var declaredParamType = methodHandle.type().parameterType(i + 1);
            // Binding the TypeInfo at position 1 of GY_TO_JAVA leaves a one-argument converter
            // from Object to Object for this parameter.
            var filter = MethodHandles.insertArguments(TypeWrapperGeneratedMethod.GY_TO_JAVA, 1, this.paramsTypeInfo[i]);

            // Array parameters take their input type from the exposed native parameter types;
            // other parameters accept Object. asType then casts the converter's Object result to
            // the declared parameter type.
            var filterInputType = declaredParamType.isArray() ? getNativeParameterTypes()[i] : Object.class;

            filters[i] = filter.asType(MethodType.methodType(declaredParamType, filterInputType));
        }

        // Filters start at position 1, so the leading Class slot passes through unconverted.
        return MethodHandles.filterArguments(methodHandle, 1, filters);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return this.mhSupplier.get();
    }

    private MethodHandle getMethodHandle(Class<?> clazz, Constructor<?> constructor) {
        try {
            MethodHandles.Lookup lookup;
            // privateLookupIn gives access to non-public constructors of the target class. If that
            // access is denied, the IllegalAccessException is rethrown wrapped in a
            // RuntimeException.
            lookup = MethodHandles.privateLookupIn(clazz, MethodHandles.lookup());

            if (constructor instanceof Constructor<?>) {
                // The dropped leading Class parameter gives the handle the receiver slot that
                // applyFilters skips.
                return MethodHandles.dropArguments(lookup.unreflectConstructor(constructor), 0, Class.class);
            } else if (lookup.hasFullPrivilegeAccess()) {
                return lookup.unreflectConstructor(constructor);
            } else {
                return lookup.unreflectConstructor(constructor);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static Class<?>[] convertParamsType(CachedConstructor constructor, Class<?> concreteClass) {
        // Clone the original parameter types of the method
        TypeInfo[] params = resolveParamsTypeInfo(constructor, concreteClass).clone();

        // With no current Context, no type wrappers are consulted, so non-array parameters keep
        // their declared types.
        Context context = Context.getCurrent();

        // Loop through each parameter type
        for (int i = 0; i < params.length; i++) {
            TypeInfo originalType = params[i];
            boolean isArray = originalType.asClass().isArray();
            boolean isLastArgument = i == params.length - 1;

            if (isArray) {
                TypeInfo componentType = originalType.componentType();
                // Only a trailing array becomes an object array. Earlier arrays become a list
                // typed with the array's component type.
                params[i] = isLastArgument ? TypeInfo.OBJECT_ARRAY : TypeInfo.RAW_LIST.withParams(componentType);
            } else {
                boolean shouldWrap = context != null && context.factory.getTypeWrappers().hasAnyWrapper(originalType);
                params[i] = shouldWrap ? TypeInfo.OBJECT : originalType;
            }
        }

        // Convert updated parameters to Class<?>[]
        return Arrays.stream(params).map(TypeInfo::asClass).toArray(Class<?>[]::new);
    }

    private static TypeInfo[] resolveParamsTypeInfo(CachedConstructor delegate, Class<?> concreteClass) {
        // Type info carried by the delegate is preferred. Otherwise it is generated from the
        // reflected constructor for the concrete class.
        if (delegate instanceof WithTypeInfo withTypeInfo) {
            return withTypeInfo.getParamsTypeInfo();
        } else if (delegate instanceof CachedConstructor cachedConstructor) {
            return WithTypeInfo.generateParamsTypeInfo(cachedConstructor.getCachedConstructor(), concreteClass, false);
        }

        throw new IllegalArgumentException("Couldn't resolve parameter type info");
    }

    @Override
    public int getModifiers() {
        return this.delegate.getModifiers();
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        try {
            // Arguments are replaced in place in the caller's array, which must hold at least one
            // entry per parameter.
            for (int i = 0; i < paramsTypeInfo.length; i++) {
                arguments[i] = gyToJava(arguments[i], paramsTypeInfo[i]);
            }

            // The result is normalized against the constructed class.
            return normalizeBoxedReturn(delegate.doConstructorInvoke(arguments));
        } catch (IllegalArgumentException e) {
            // Conversion or invocation failures raised as IllegalArgumentException are rethrown as
            // Groovy's InvokerInvocationException.
            throw new InvokerInvocationException(e);
        }
    }

    private Object normalizeBoxedReturn(Object value) {
        return MetaClassHelper.normalizeBoxedReturn(value, this.delegate.getCachedClass().getTheClass());
    }

    static Object gyToJava(Object value, TypeInfo type) {
        var context = Context.getCurrent();

        if(context == null) {
            context = Context.from(value);
        }

        if (context == null) {
            throw new MissingContextException();
        }

        var converted = context.gyToJava(value, type);
        // Inside a script, the converted value must also pass the sandbox check before the
        // constructor receives it.
        return SandboxRuntime.inScript() ? SandboxRuntime.checkValue(converted) : converted;
    }
}
