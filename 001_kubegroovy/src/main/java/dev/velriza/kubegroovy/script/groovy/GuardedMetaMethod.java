package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.error.MissingContextException;
import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.type.TypeInfo;
import dev.velriza.kubegroovy.script.type.WithTypeInfo;

import groovy.lang.MetaMethod;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.codehaus.groovy.reflection.CachedMethod;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.reflection.ReflectionCache;
import org.codehaus.groovy.runtime.InvokerInvocationException;
import org.codehaus.groovy.runtime.metaclass.NewMetaMethod;

/// Method guard: applies the sandbox policy and return value checks only for Groovy script code; other calls stay unrestricted.
public final class GuardedMetaMethod extends GeneratedMetaMethod {
	private static final MethodHandle INVOKE;

	static {
		try {
			INVOKE = MethodHandles.lookup().findVirtual(GuardedMetaMethod.class, "invoke",
					MethodType.methodType(Object.class, Object.class, Object[].class));
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final MetaMethod delegate;
	private final MetaMethod policyMethod;

	public GuardedMetaMethod(MetaMethod delegate) {
		super(
				delegate.getName(),
				delegate.getDeclaringClass(),
				delegate.getReturnType(),
				delegate.getNativeParameterTypes()
		);
		this.delegate = delegate;
		this.policyMethod = bridgeTarget(delegate);
	}

	/// Groovy compiles `super.method()` and `this.method()` calls to synthetic `super$N$method` /
	/// `this$N$method` bridges. The policy must see the real target, so the method whose MOP name matches
	/// the bridge is looked up through the class hierarchy, while the call itself still runs through the bridge.
	private static MetaMethod bridgeTarget(MetaMethod delegate) {
		if (!(delegate instanceof CachedMethod) || !delegate.getName().matches("(super|this)\\$[0-9]+\\$.*")) {
			return delegate;
		}

		var toVisit = new ArrayDeque<Class<?>>();
		var seen = new HashSet<Class<?>>();
		toVisit.add(delegate.getDeclaringClass().getTheClass());

		while (!toVisit.isEmpty()) {
			var clazz = toVisit.removeFirst();
			if (!seen.add(clazz)) continue;

			for (CachedMethod candidate : ReflectionCache.getCachedClass(clazz).getMethods()) {
				if (candidate.getMopName().equals(delegate.getName())
						&& Arrays.equals(candidate.getNativeParameterTypes(), delegate.getNativeParameterTypes())) {
					return candidate;
				}
			}

			if (clazz.getSuperclass() != null) toVisit.add(clazz.getSuperclass());
			Collections.addAll(toVisit, clazz.getInterfaces());
		}

		throw new IllegalArgumentException("Cannot resolve Groovy bridge target: " + delegate);
	}

	public static MetaMethod wrap(MetaMethod delegate) {
		return delegate instanceof GuardedMetaMethod ? delegate : new GuardedMetaMethod(delegate);
	}

	@HideFromGY
	public boolean isGroovyExtension() {
		return delegate instanceof TypeWrapperGeneratedMethod wrapper
				? wrapper.isGroovyExtension()
				: delegate instanceof GeneratedMetaMethod || delegate instanceof NewMetaMethod;
	}

	@Override
	public int getModifiers() {
		return delegate.getModifiers();
	}

	@Override
	public Object invoke(Object target, Object[] args) {
		// Members of SandboxRuntime itself are never guarded; plumbing methods skip the policy check.
		// Only calls made while script code is running are filtered.
		boolean filter = delegate.getDeclaringClass().getTheClass() != SandboxRuntime.class && SandboxRuntime.inScript();
		if (filter && !SandboxRuntime.plumbing(delegate)) {
			SandboxRuntime.before(policyMethod, target, args);
		}

		// Convert arguments whose parameter type has a wrapped container back to their Java form.
		if (filter && delegate instanceof CachedMethod cm) {
			Context cx;
			try { cx = Context.getCurrent(); } catch (MissingContextException ignored) { cx = null; }
			if (cx != null) {
				var types = WithTypeInfo.generateParamsTypeInfo(cm.getCachedMethod(), cm.getDeclaringClass().getTheClass(), false);
				args = args.clone();
				for (int i = 0; i < types.length; i++) {
					if (cx.factory.getTypeWrappers().hasWrappedContainer(types[i])) {
						args[i] = cx.gyToJava(args[i], types[i]);
					}
				}
			}
		}

		Object result;
		try {
			result = delegate.invoke(target, args);
		} catch (InvokerInvocationException e) {
			// Rethrow the cause itself without requiring throws declarations; an exception without a cause
			// stays an InvokerInvocationException.
			Throwable cause = e.getCause();
			if (cause != null) throw rethrow(cause);
			throw e;
		}
		return filter && !delegate.getName().equals("getMetaClass") ? SandboxRuntime.checkValue(result) : result;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T rethrow(Throwable t) throws T { throw (T) t; }

	@Override
	public MethodHandle getTargetMethodHandle() {
		MethodHandle invoke = INVOKE.bindTo(this)
				.asCollector(Object[].class, getNativeParameterTypes().length);

		var params = new Class<?>[getNativeParameterTypes().length + 1];
		params[0] = Object.class;
		System.arraycopy(getNativeParameterTypes(), 0, params, 1, getNativeParameterTypes().length);

		return invoke.asType(MethodType.methodType(getReturnType(), params));
	}
}
