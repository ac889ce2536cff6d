package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.bridge.Context;

import groovy.lang.Closure;
import groovy.lang.GroovyObject;
import groovy.lang.MetaMethod;
import groovy.lang.Script;

import java.util.Set;

/** Run-time side of the sandbox: what script code may call and receive. */
public final class SandboxRuntime {
    /**
     * GroovyObject's dispatch methods; they count as plumbing only when declared on a GroovyObject
     * class.
     */
    private static final Set<String> OBJECT_PROTOCOL = Set.of("getMetaClass", "setMetaClass", "getProperty", "setProperty", "invokeMethod");

    private SandboxRuntime() {
    }

    public static SecurityException blocked(String what) {
        return new SecurityException("KubeGroovy sandbox: " + what + " is not allowed in scripts");
    }

    /** Whether script code is running: a script context is bound. */
    public static boolean inScript() {
        // A null context means the call came from outside script code.
        return Context.getCurrent() != null;
    }

    /** The runtime's own calls (the object protocol, closures, the scripts' own classes) skip the policy check. */
    public static boolean plumbing(MetaMethod method) {
        Class<?> owner = method.getDeclaringClass().getTheClass();
        // Other Script methods and Closure.call pass; evaluate and run fall through to before,
        // which refuses them.
        if (owner == GroovyObject.class || owner == Script.class && !method.getName().equals("evaluate") && !method.getName().equals("run") || owner == Closure.class && method.getName().equals("call")) return true;
        if (OBJECT_PROTOCOL.contains(method.getName()) && GroovyObject.class.isAssignableFrom(owner)) return true;
        // The bootstrap loader is null and ends the walk; a KubeGroovyClassLoader anywhere up the
        // chain marks a script-defined class.
        for (ClassLoader loader = owner.getClassLoader(); loader != null; loader = loader.getParent()) {
            if (loader instanceof KubeGroovyClassLoader) return true;
        }
        return false;
    }

    /** Refuses a call that the class filter denies. */
    public static void before(MetaMethod method, Object target, Object[] args) {
        var filter = ScriptManager.getClassFilterIfInitialized();
        // Until the filter exists, nothing is checked.
        if (filter == null) return;
        // Static calls made on a Class check that class; a null target falls back to the declaring
        // class.
        Class<?> receiver = method.isStatic() && target instanceof Class<?> type ? type
                : target == null ? method.getDeclaringClass().getTheClass() : target.getClass();
        // Script's evaluate and run compile source without the sandbox's customizers.
        if (method.getDeclaringClass().getTheClass() == Script.class || !filter.isMethodAllowed(receiver, method)) {
            throw blocked("method " + method.getDeclaringClass().getName() + "." + method.getName());
        }
    }

    /** Refuses a value whose class the class filter denies; arrays are checked element by element. */
    public static Object checkValue(Object value) {
        var filter = ScriptManager.getClassFilterIfInitialized();
        if (filter == null || value == null) return value;
        // Only Object[] is walked, nested arrays included; primitive arrays are checked as their
        // array class.
        if (value instanceof Object[] array) {
            for (Object element : array) checkValue(element);
            return value;
        }
        // A Class value is checked as the class it names, not as java.lang.Class.
        Class<?> type = value instanceof Class<?> c ? c : value.getClass();
        if (!filter.isAllowed(type)) throw blocked("value of " + type.getName());
        return value;
    }
}
