/*
 * Exposes a reflected Java method to Groovy's meta-class machinery under a given name, together
 * with type info for its parameters and return value. Groovy can call invoke, which goes through
 * reflection on the cached Method, or ask for a method handle that is built on first request. Both
 * paths use the same cached Method. Reflective access is granted once, before the first reflective
 * call.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.KubeGroovy;
import dev.velriza.kubegroovy.script.type.TypeInfo;
import dev.velriza.kubegroovy.script.type.WithTypeInfo;

import groovy.lang.MissingMethodException;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.neoforged.neoforge.common.util.Lazy;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.reflection.ReflectionUtils;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.MetaClassHelper;

public class AliasGeneratedMethod extends GeneratedMetaMethod implements WithTypeInfo {
	private boolean makeAccessibleDone;
	private final TypeInfo[] paramsTypeInfo;
	private final TypeInfo returnTypeInfo;
	private final Method cachedMethod;
	private final Lazy<MethodHandle> mhSupplier;

	public AliasGeneratedMethod(String name, Method cachedMethod, CachedClass declaringClass) {
		super(name, declaringClass, cachedMethod.getReturnType(), cachedMethod.getParameterTypes());
		this.cachedMethod = cachedMethod;
		this.paramsTypeInfo = WithTypeInfo.generateParamsTypeInfo(cachedMethod, declaringClass.getTheClass(), false);
		this.returnTypeInfo = WithTypeInfo.generateReturnTypeInfo(cachedMethod, declaringClass.getTheClass());

		// Built only on first request. Static methods get a leading Object parameter that is
		// ignored, so static and instance handles both take a receiver first. With full private
		// access, unreflectSpecial binds to the declaring class's own implementation; otherwise a
		// plain unreflected handle is used.
		this.mhSupplier = Lazy.of(() -> {
			try {
				var lookup = MethodHandles.privateLookupIn(declaringClass.getTheClass(), KubeGroovy.LOOKUP);

				if (Modifier.isStatic(cachedMethod.getModifiers())) {
					return MethodHandles.dropArguments(lookup.unreflect(cachedMethod), 0, Object.class);
				}

				if (!lookup.hasFullPrivilegeAccess()) {
					return lookup.unreflect(cachedMethod);
				}

				return lookup.unreflectSpecial(cachedMethod, declaringClass.getTheClass());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		});
	}

	@Override
	public int getModifiers() {
		return cachedMethod.getModifiers();
	}

	@Override
	public MethodHandle getTargetMethodHandle() {
		return mhSupplier.get();
	}

	@Override
	public Object invoke(Object object, Object[] arguments) {
		makeAccessibleIfNecessary();

		try {
			// The result is passed through normalizeBoxedReturn before it is returned.
			return normalizeBoxedReturn(cachedMethod.invoke(object, arguments));
		} catch (IllegalArgumentException | IllegalAccessException e) {
			throw new InvokerInvocationException(e);
		} catch (InvocationTargetException e) {
			// The target's own runtime exceptions pass through unwrapped, except
			// MissingMethodException, which is wrapped along with checked exceptions and errors.
			Throwable cause = e.getCause();
			throw (cause instanceof RuntimeException && !(cause instanceof MissingMethodException))
					? (RuntimeException) cause
					: new InvokerInvocationException(e);
		}
	}

	private Object normalizeBoxedReturn(Object result) {
		// Uses Groovy's helper to adjust the boxed result against the method's declared return
		// type.
		return MetaClassHelper.normalizeBoxedReturn(result, cachedMethod.getReturnType());
	}

	private void makeAccessibleIfNecessary() {
		// The flag makes the privileged accessibility call run once per instance; later calls
		// return here.
		if (makeAccessibleDone) return;

		ReflectionUtils.makeAccessibleInPrivilegedAction(cachedMethod);
		makeAccessibleDone = true;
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
