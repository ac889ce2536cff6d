/*
 * Registers class-filter rules, a type wrapper and two bindings when the script manager calls its
 * hooks. RESULTS is static and is not cleared here, so whatever scripts append through the results
 * binding stays readable from Java after they run.
 */
package dev.velriza.kubegroovy.script;

import dev.velriza.kubegroovy.plugin.ClassFilter;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.script.bridge.TypeWrappers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The script tests' plugin: class filter rules, a type wrapper and a binding that records script results. */
public class ScriptTestPlugin implements KubeGroovyPlugin {
    public static final List<Object> RESULTS = new ArrayList<>();

    public record Wrapped(String text) {
    }

    @Override
    public void registerClassFilter(ClassFilter filter) {
        filter.deny("java.util.Random");
        filter.denyPackage("java.net");
        // Pairs an allow for one class with the package deny above, so the rules include a single
        // exception inside a denied package.
        filter.allow("java.net.URI");
        filter.denyMethodNames(name -> name.equals("secretMethod"));
        filter.denyMethods(StringBuilder.class, "reverse");
        filter.denyMethods(java.util.UUID.class, "getMostSignificantBits");
        filter.denyConstructor(ArrayList.class, int.class);
        filter.denyField(java.awt.Point.class, "x");
    }

    @Override
    public void registerTypeWrappers(TypeWrappers wrappers) {
        // Converts by prefixing the source's string form, so a script value "a" becomes
        // Wrapped("wrapped:a").
        wrappers.register(Wrapped.class, (from, target) -> new Wrapped("wrapped:" + from), true);
    }

    @Override
    public void registerBindings(ScriptManager manager, Map<String, Object> bindings) {
        bindings.put("results", RESULTS);
        bindings.put("WrappedType", Wrapped.class);
    }
}
