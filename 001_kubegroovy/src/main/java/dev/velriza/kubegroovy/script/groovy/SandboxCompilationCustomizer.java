/*
 * Groovy compilation customizers that reject script code the ClassFilter denies, by throwing
 * SandboxRuntime.blocked from inside the compiler. The annotation check runs at CONVERSION and
 * covers class, field, method and constructor annotations. The main check runs at CANONICALIZATION
 * on each class node and checks its supertypes, field types, method names and return types.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.plugin.ClassFilter;

import org.codehaus.groovy.ast.AnnotatedNode;
import org.codehaus.groovy.ast.AnnotationNode;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.FieldNode;
import org.codehaus.groovy.ast.MethodNode;
import org.codehaus.groovy.classgen.GeneratorContext;
import org.codehaus.groovy.control.CompilePhase;
import org.codehaus.groovy.control.SourceUnit;
import org.codehaus.groovy.control.customizers.CompilationCustomizer;

/** Compile-time checks on the classes a script declares: their supertypes and member types must be allowed. */
public class SandboxCompilationCustomizer extends CompilationCustomizer {
    private final ClassFilter filter;

    public SandboxCompilationCustomizer(ClassFilter filter) {
        // Runs after semantic analysis, so the type names read here are resolved.
        super(CompilePhase.CANONICALIZATION);
        this.filter = filter;
    }

    /** Refuses annotations (and so AST transforms) whose class the filter denies, before they run. */
    public static CompilationCustomizer annotations(ClassFilter filter) {
        // Class nodes are not resolved yet in this phase, so annotation names go through
        // resolveFullName with the source.
        return new CompilationCustomizer(CompilePhase.CONVERSION) {
            @Override
            public void call(SourceUnit source, GeneratorContext context, ClassNode classNode) {
                check(source, classNode);
                classNode.getFields().forEach(field -> check(source, field));
                classNode.getMethods().forEach(method -> check(source, method));
                classNode.getDeclaredConstructors().forEach(constructor -> check(source, constructor));
            }

            private void check(SourceUnit source, AnnotatedNode node) {
                for (AnnotationNode annotation : node.getAnnotations()) {
                    String name = KubeGroovySandbox.resolveFullName(source, annotation.getClassNode());
                    if (!filter.isAllowed(name)) throw SandboxRuntime.blocked("annotation " + name);
                }
            }
        };
    }

    @Override
    public void call(SourceUnit source, GeneratorContext context, ClassNode classNode) {
        check(classNode.getUnresolvedSuperClass(), "superclass");
        for (ClassNode type : classNode.getInterfaces()) check(type, "interface");
        for (FieldNode field : classNode.getFields()) check(field.getType(), "field type");
        for (MethodNode method : classNode.getMethods()) {
            // Method names are checked against a global name list, apart from any type check.
            if (!filter.isGlobalMethodNameAllowed(method.getName())) throw SandboxRuntime.blocked("method name " + method.getName());
            check(method.getReturnType(), "return type");
        }
    }

    private void check(ClassNode type, String what) {
        while (type.isArray()) type = type.getComponentType();
        // Generic placeholders such as T name no class and are skipped.
        if (!type.isGenericsPlaceHolder() && !filter.isAllowed(type.getName())) {
            throw SandboxRuntime.blocked(what + " " + type.getName());
        }
    }
}
