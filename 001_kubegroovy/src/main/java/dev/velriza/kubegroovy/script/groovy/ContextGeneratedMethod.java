/*
 * Wraps a Groovy meta method whose first parameter is a Context so that scripts call it without
 * that argument, and supplies the current context at call time. The constructor strips a leading
 * Context from the advertised parameter types and type info. invoke prepends the context to the
 * arguments and normalizes the boxed return value. getTargetMethodHandle builds, once and lazily,
 * a handle whose first Context-typed parameter is filled by requireContext. Both paths throw
 * MissingContextException when no context is current.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.error.MissingContextException;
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

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.CachedMethod;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.MetaClassHelper;

public class ContextGeneratedMethod extends GeneratedMetaMethod implements WithTypeInfo {
	private final MetaMethod delegate;
	private final TypeInfo[] paramsTypeInfo;
	private final TypeInfo returnTypeInfo;
	private static final MethodHandle CURRENT_CONTEXT;
	private final Lazy<MethodHandle> mhSupplier;

	static {
		try {
			CURRENT_CONTEXT = MethodHandles.lookup().findStatic(
					ContextGeneratedMethod.class,
					"requireContext",
					MethodType.methodType(Context.class));
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public ContextGeneratedMethod(MetaMethod metaMethod, Class<?> concreteClass) {
		super(metaMethod.getName(),
				metaMethod.getDeclaringClass(), metaMethod.getReturnType(),
				removeContext(Arrays.stream(metaMethod.getParameterTypes()).map(CachedClass::getTheClass).toArray(Class[]::new)));
		// Type info comes from the delegate when it carries its own; otherwise it is generated
		// against the concrete class.
		this.paramsTypeInfo = metaMethod instanceof WithTypeInfo wtm ? removeContext(wtm.getParamsTypeInfo()) : WithTypeInfo.generateParamsTypeInfo(metaMethod, concreteClass);
		this.returnTypeInfo = metaMethod instanceof WithTypeInfo wtm ? wtm.getReturnTypeInfo() : WithTypeInfo.generateReturnTypeInfo(metaMethod, concreteClass);
		this.delegate = metaMethod;

		// The handle is built on the first getTargetMethodHandle call and reused afterwards; a
		// failure here surfaces at that call, not at construction.
		this.mhSupplier = Lazy.of(() -> {
			MethodHandle mh = null;
			if (metaMethod instanceof CachedMethod cm) {
				mh = getMethodHandle(concreteClass, cm.getCachedMethod());
			}
			// When the delegate is both kinds, this handle replaces the one from the cached
			// method.
			if (metaMethod instanceof GeneratedMetaMethod gmm) {
				mh = gmm.getTargetMethodHandle();
			}

			if (mh == null) {
				throw new RuntimeException("Failed to get method handle for " + metaMethod);
			}

			// Fill the first Context parameter from the current context
			var mhArgs = mh.type().parameterArray();
			var argCount = mh.type().parameterCount();
			// Only the first Context-typed slot is filled; for a handle (Object, Context, String)
			// slot 1 is replaced, leaving (Object, String).
			for (int i = 0; i < argCount; i++) {
				if (Context.class.isAssignableFrom(mhArgs[i])) {
					// asType narrows the Context result to the slot's exact subtype so
					// collectArguments accepts it.
					var contextSupplier = CURRENT_CONTEXT.asType(MethodType.methodType(mhArgs[i]));
					mh = MethodHandles.collectArguments(mh, i, contextSupplier);
					break;
				}
			}

			return mh;
		});
	}

	@Override
	public int getModifiers() {
		return delegate.getModifiers();
	}

	@Override
	public MethodHandle getTargetMethodHandle() {
		return mhSupplier.get();
	}

	private MethodHandle getMethodHandle(Class<?> concreteClass, Method m) {
		try {
			var lookup = MethodHandles.privateLookupIn(concreteClass, MethodHandles.lookup());

			if (Modifier.isStatic(m.getModifiers())) {
				// The ignored Object slot at position 0 gives static handles the same
				// receiver-first shape as instance handles.
				return MethodHandles.dropArguments(lookup.unreflect(m), 0, Object.class);
			}

			// unreflectSpecial needs full privilege access, so otherwise an ordinary
			// virtual-dispatch handle is returned.
			if (!lookup.hasFullPrivilegeAccess()) {
				return lookup.unreflect(m);
			}

			return lookup.unreflectSpecial(m, concreteClass);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Object invoke(Object object, Object[] arguments) {
		try {
			return normalizeBoxedReturn(delegate.invoke(object, injectContext(arguments)));
		} catch (IllegalArgumentException e) {
			throw new InvokerInvocationException(e);
		}
	}

	private static Class<?>[] removeContext(Class<?>[] arguments) {
		if (arguments.length == 0) return arguments;
		// Only position 0 is checked; for (Context, String, int) the result is (String, int).
		boolean containsContext = Context.class.isAssignableFrom(arguments[0]);

		if (containsContext) {
			Class<?>[] newArray = new Class[arguments.length - 1];
			System.arraycopy(arguments, 1, newArray, 0, newArray.length);
			return newArray;
		}

		return arguments;
	}

	private Object[] injectContext(Object[] arguments) {
		Object[] newArray = new Object[arguments.length + 1];
		// Throws MissingContextException before the delegate runs when no context is current.
		newArray[0] = requireContext();
		System.arraycopy(arguments, 0, newArray, 1, arguments.length);
		return newArray;
	}

	private static TypeInfo[] removeContext(TypeInfo[] arguments) {
		if (arguments.length == 0) return arguments;
		boolean containsContext = Context.class.isAssignableFrom(arguments[0].asClass());

		if (containsContext) {
			return Arrays.copyOfRange(arguments, 1, arguments.length);
		}

		return arguments;
	}

	private static Context requireContext() {
		Context context = Context.getCurrent();
		if (context == null) {
			throw new MissingContextException();
		}
		return context;
	}

	private Object normalizeBoxedReturn(Object result) {
		// Adjusts the boxed result to the delegate's declared return type, not this method's.
		return MetaClassHelper.normalizeBoxedReturn(result, delegate.getReturnType());
	}

	@Override
	public TypeInfo[] getParamsTypeInfo() {
		return paramsTypeInfo;
	}

	@Override
	public TypeInfo getReturnTypeInfo() {
		return returnTypeInfo;
	}
}
