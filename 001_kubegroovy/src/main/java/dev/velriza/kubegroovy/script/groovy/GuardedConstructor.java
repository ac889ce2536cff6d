/*
 * Wraps a Groovy cached constructor as a meta method, so constructions routed through it can be
 * filtered. Both the direct invoke call and the method handle lead to invoke. When SandboxRuntime
 * reports that script code is running, the class filter must allow the constructor, and both the
 * arguments and the result go through SandboxRuntime.checkValue.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.script.ScriptManager;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedConstructor;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/// Constructor guard: applies the class filter's constructor check and value checks only for Groovy script code;
/// other construction stays unrestricted.
public final class GuardedConstructor extends GeneratedMetaMethod {
	/**
	 * Handle to this class's own invoke, resolved once, so that calls through the handle path
	 * still run the checks.
	 */
	private static final MethodHandle INVOKE;

	static {
		try {
			INVOKE = MethodHandles.lookup().findVirtual(GuardedConstructor.class, "invoke",
					MethodType.methodType(Object.class, Object.class, Object[].class));
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final CachedConstructor delegate;

	public GuardedConstructor(CachedConstructor delegate) {
		super(
				delegate.getName(),
				delegate.getCachedClass(),
				delegate.getCachedClass().getTheClass(),
				delegate.getNativeParameterTypes()
		);
		this.delegate = delegate;
	}

	@Override
	public int getModifiers() {
		return delegate.getCachedConstructor().getModifiers();
	}

	@Override
	public Object invoke(Object target, Object[] args) {
		// Checks apply only while script code is running; other construction is never filtered.
		boolean filter = SandboxRuntime.inScript();
		// A rejected constructor throws before the arguments are checked or the object is built.
		if (filter) {
			if (!ScriptManager.getClassFilter().isConstructorAllowed(delegate.getCachedConstructor())) {
				throw SandboxRuntime.blocked("constructor " + getDeclaringClass().getName());
			}
			SandboxRuntime.checkValue(args);
		}
		Object result = delegate.doConstructorInvoke(args);
		// The result is checked only when the arguments were, and the script receives whatever
		// checkValue returns.
		return filter ? SandboxRuntime.checkValue(result) : result;
	}

	@Override
	public MethodHandle getTargetMethodHandle() {
		// For a constructor taking (String, int), the handle type becomes (Object, String, int)
		// returning the declared class. The leading Object fills the unused target slot. The
		// collector packs the two arguments into the Object[] that invoke expects.
		var guardedParams = new Class<?>[getNativeParameterTypes().length + 1];
		guardedParams[0] = Object.class;
		System.arraycopy(getNativeParameterTypes(), 0, guardedParams, 1, getNativeParameterTypes().length);
		return INVOKE.bindTo(this)
				.asCollector(Object[].class, getNativeParameterTypes().length)
				.asType(MethodType.methodType(getReturnType(), guardedParams));
	}
}
