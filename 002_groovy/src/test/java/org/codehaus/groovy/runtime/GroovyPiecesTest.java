/*
 * Runs real Groovy code in a GroovyShell and checks that extension methods, iterator, list and map
 * extensions, and AST transforms give the expected values. It also checks that they are served by
 * classes built in this project. picked looks up the meta-method Groovy would choose for a call,
 * so its concrete class can be inspected.
 */
package org.codehaus.groovy.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import groovy.lang.GroovyShell;
import groovy.lang.MetaMethod;

import java.util.List;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.junit.jupiter.api.Test;

class GroovyPiecesTest {
    private static MetaMethod picked(Object receiver, String name, Object... args) {
        MetaMethod method = InvokerHelper.getMetaClass(receiver).pickMethod(name, MetaClassHelper.convertToTypeArray(args));
        // A generated method can come wrapped in a GeneratedMetaMethod.Proxy; proxy() gives the
        // method inside.
        return method instanceof GeneratedMetaMethod.Proxy proxy ? proxy.proxy() : method;
    }

    @Test
    void extensionMethodsRunThroughTheProjectClasses() {
        var shell = new GroovyShell();
        assertEquals(6, shell.evaluate("[1, 2, 3].sum()"));
        assertEquals(true, shell.evaluate("([1, 2] as byte[]).any { it > 1 }"));

        MetaMethod sum = picked(List.of(1, 2, 3), "sum");
        assertTrue(sum.getClass().getSimpleName().startsWith("DgmClosure"), sum.getClass().getName());
        // An anonymous Closure subclass with a null owner, present so that the argument types
        // select any(Closure) on byte[].
        MetaMethod any = picked(new byte[] {1}, "any", new groovy.lang.Closure<Boolean>(null) { });
        assertInstanceOf(DgmClosure1.class, any);
    }

    @Test
    void iteratorListAndMapExtensionsCallTheirTargets() {
        var shell = new GroovyShell();
        assertEquals(List.of(List.of(1), List.of(2, 3)), shell.evaluate("[1, 2, 3].iterator().chop(1, 2).toList()"));
        // findIndexValues yields Number indices, so *.intValue() turns them into Integers that
        // equal List.of(1, 2).
        assertEquals(List.of(1, 2), shell.evaluate("[1, 2, 3].iterator().findIndexValues { it > 1 }.toList()*.intValue()"));
        assertEquals(List.of(1, 2, 3), shell.evaluate("[1] + [2, 3]"));
        // The closure is coerced to BiFunction, so inject must accept a Java functional interface:
        // 0+1+2+3 = 6.
        assertEquals(6, shell.evaluate("[1, 2, 3].inject(0, { a, b -> a + b } as java.util.function.BiFunction)"));
        // putAt and getAt are called by name, exercising the map subscript extensions directly.
        assertEquals("v", shell.evaluate("def m = [:]; m.putAt('k', 'v'); m.getAt('k')"));
    }

    @Test
    void transformsCompileThroughTheProjectStubbers() {
        var shell = new GroovyShell();
        // Each transform is checked by what it generates: equals and hashCode, a record accessor,
        // a map constructor and clone.
        Object result = shell.evaluate("""
                @groovy.transform.EqualsAndHashCode class P { int x }
                record R(int a, String b) {}
                @groovy.transform.MapConstructor class M { String n }
                @groovy.transform.AutoClone class C { int v }
                [new P(x: 1) == new P(x: 1), new P(x: 1).hashCode() == new P(x: 1).hashCode(), new P(x: 1) != new P(x: 2),
                 new R(1, 'b').b(), new M(n: 'k').n, new C(v: 3).clone().v]
                """);
        assertEquals(List.of(true, true, true, "b", "k", 3), result);
        // The project's stubber, not the one in the Groovy jar, is the one on the compile path.
        assertFalse(org.codehaus.groovy.transform.EqualsAndHashCodeASTStubber.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith(".jar"));
    }
}
