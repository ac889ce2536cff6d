/*
 * Builds the Groovy compilation customizers that sandbox a script: a SecureASTCustomizer that vets
 * imports, static imports and receivers, and (when a class filter is given) the types and method
 * names in each expression, plus a CONVERSION-phase transformer that rewrites "as" coercions into
 * runtime calls to gyToJava on the script bridge's Context. Every anonymous customizer captures
 * the same filter and wrappers, so they all apply one policy. resolveFullName is a separate helper
 * that expands a dotted type name through the source's imports.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.plugin.ClassFilter;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.bridge.TypeWrappers;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.util.List;

import org.codehaus.groovy.ast.ClassCodeExpressionTransformer;
import org.codehaus.groovy.ast.ClassHelper;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.GenericsType;
import org.codehaus.groovy.ast.GroovyCodeVisitor;
import org.codehaus.groovy.ast.expr.ArgumentListExpression;
import org.codehaus.groovy.ast.expr.CastExpression;
import org.codehaus.groovy.ast.expr.ClassExpression;
import org.codehaus.groovy.ast.expr.ClosureExpression;
import org.codehaus.groovy.ast.expr.ConstructorCallExpression;
import org.codehaus.groovy.ast.expr.Expression;
import org.codehaus.groovy.ast.expr.ListExpression;
import org.codehaus.groovy.ast.expr.MethodCallExpression;
import org.codehaus.groovy.ast.expr.StaticMethodCallExpression;
import org.codehaus.groovy.ast.expr.TupleExpression;
import org.codehaus.groovy.ast.expr.VariableExpression;
import org.codehaus.groovy.classgen.GeneratorContext;
import org.codehaus.groovy.control.CompilePhase;
import org.codehaus.groovy.control.SourceUnit;
import org.codehaus.groovy.control.customizers.CompilationCustomizer;
import org.codehaus.groovy.control.customizers.SecureASTCustomizer;
import org.jspecify.annotations.Nullable;

public final class KubeGroovySandbox {

    private KubeGroovySandbox() {
    }

    /**
     * Passing no wrappers means coercions are not rewritten and stay with Groovy's own handling.
     */
    public static List<CompilationCustomizer> customizers(@Nullable ClassFilter filter) {
        return customizers(filter, null);
    }

    /**
     * Tries each growing dotted prefix as an import alias; a hit replaces the result, and the
     * remaining parts are appended to it. For example, "Foo.Bar" with an import of a.b.Foo gives
     * "a.b.Foo" after the first part and then "a.b.Foo.Bar". With no hit, the name is returned
     * unchanged.
     */
    public static String resolveFullName(SourceUnit source, ClassNode node) {
        boolean isArray = node.getComponentType() != null;
        if (isArray) {
            throw new IllegalArgumentException("Array types are not supported");
        }

        String nodeName = node.getName();
        String result = null, visited = null;
        for (String partialName : nodeName.split("\\.")) {
            if (result != null) {
                result += "." + partialName;
            }
            if (visited == null) {
                visited = partialName;
            } else {
                visited += "." + partialName;
            }
            ClassNode importedNode = source.getAST().getImportType(visited);
            if (importedNode != null) {
                result = importedNode.getName();
            }
        }
        return result != null ? result : nodeName;
    }

    public static List<CompilationCustomizer> customizers(
            @Nullable ClassFilter filter,
            @Nullable TypeWrappers wrappers
    ) {
        // The anonymous subclass overrides the visitor and the import hooks, so blocked names are
        // reported through SandboxRuntime.blocked.
        SecureASTCustomizer secure = new SecureASTCustomizer() {
            @Override
            protected GroovyCodeVisitor createGroovyCodeVisitor() {
                return new SecuringCodeVisitor() {
                    @Override
                    protected void assertExpressionAuthorized(Expression expression) {
                        // Compiler-generated nodes carry a negative line number. Only the
                        // generated runScript call is exempted, so the same call written in user
                        // code still goes through the normal checks.
                        if (expression.getLineNumber() < 0
                                && expression instanceof StaticMethodCallExpression call
                                && call.getOwnerType().getName()
                                        .equals("org.codehaus.groovy.runtime.InvokerHelper")
                                && call.getMethod().equals("runScript")) {
                            // Allow the generated script body call to InvokerHelper.runScript
                            return;
                        }
                        super.assertExpressionAuthorized(expression);
                    }
                };
            }

            @Override
            protected void assertImportIsAllowed(String name) {
                // With no filter, every import passes this hook.
                if (filter != null && !filter.isAllowed(name)) {
                    throw SandboxRuntime.blocked("import " + name);
                }
            }

            @Override
            protected void assertStaticImportIsAllowed(String member, String owner) {
                // The owner class must pass the import check before the member name is checked as
                // a global method name. A null member skips that second check.
                assertImportIsAllowed(owner);
                if (filter != null && member != null && !filter.isGlobalMethodNameAllowed(member)) {
                    throw SandboxRuntime.blocked("static import " + member);
                }
            }
        };

        if (filter != null) {
            // The checker returns false to reject an expression. It is registered only when a
            // filter exists.
            secure.addExpressionCheckers(expression -> {
                // Synthetic nodes are skipped, so generated code is never judged against the
                // filter.
                if (expression.getLineNumber() < 0) {
                    return true;
                }
                // Only class references, constructor calls and casts name a type. Any other
                // expression leaves type null and skips the class check.
                ClassNode type = expression instanceof ClassExpression ce ? ce.getType()
                        : expression instanceof ConstructorCallExpression cc ? cc.getType()
                        : expression instanceof CastExpression cast ? cast.getType()
                        : null;
                if (type != null) {
                    // Array types are unwrapped, so String[][] is checked as String.
                    while (type.isArray()) {
                        type = type.getComponentType();
                    }
                    if (!filter.isAllowed(type.getName())) {
                        return false;
                    }
                }
                // A method name that is only known at runtime (getMethodAsString returns null)
                // cannot be checked here and passes.
                return !(expression instanceof MethodCallExpression call) ||
                        call.getMethodAsString() == null ||
                        filter.isGlobalMethodNameAllowed(call.getMethodAsString());
            });
        }

        secure.setClosuresAllowed(true);
        secure.setMethodDefinitionAllowed(true);
        secure.setPackageAllowed(true);
        secure.setIndirectImportCheckEnabled(true);
        // Empty lists switch on the import hooks above.
        secure.setDisallowedImports(List.of());
        secure.setDisallowedStaticImports(List.of());
        // Method calls whose receiver is one of these classes are rejected by SecureASTCustomizer.
        secure.setDisallowedReceivers(List.of(
                "java.lang.System",
                "java.lang.Runtime",
                "java.lang.ProcessBuilder",
                "java.lang.ClassLoader",
                "java.lang.ThreadGroup"
        ));

        var transformer = new ClassCodeExpressionTransformer() {
            // Set before each visit, because the base transformer reads the source through
            // getSourceUnit.
            private SourceUnit source;

            public void setSource(SourceUnit source) {
                this.source = source;
            }

            @Override
            protected SourceUnit getSourceUnit() {
                return source;
            }

            @Override
            public Expression transform(Expression exp) {
                // Closures are visited in place rather than replaced, so coercions inside their
                // bodies are still rewritten.
                if (exp instanceof ClosureExpression closure) {
                    closure.visit(this);
                    return exp;
                }

                // Groovy parses "value as Type" as a coercing CastExpression. It becomes
                // Context.from(this).gyToJava(value, TypeInfo.ofList([...])). The inner value is
                // transformed first, so nested coercions are rewritten as well.
                if (exp instanceof CastExpression cast
                        && wrappers != null
                        && cast.isCoerce()) {
                    Expression value = transform(cast.getExpression());

                    var listExpression = new ListExpression();
                    collectClassList(cast.getType(), listExpression);
                    var typeInfoCall = new StaticMethodCallExpression(
                            ClassHelper.make(TypeInfo.class),
                            "ofList",
                            new ArgumentListExpression(listExpression)
                    );

                    var currentContextCall = new StaticMethodCallExpression(
                            ClassHelper.make(Context.class),
                            "from",
                            new ArgumentListExpression(new VariableExpression("this"))
                    );

                    var gyToJavaCall = new MethodCallExpression(
                            currentContextCall,
                            "gyToJava",
                            new ArgumentListExpression(value, typeInfoCall)
                    );
                    // Copying the position keeps runtime errors pointing at the script's own cast.
                    gyToJavaCall.setSourcePosition(exp);
                    return gyToJavaCall;
                }

                if (exp instanceof MethodCallExpression call) {
                    String method = call.getMethodAsString();
                    Expression object = call.getObjectExpression();
                    // An explicit x.asType(T) call with exactly one class argument gets the same
                    // rewrite, but it looks up the context with Context.getCurrent() instead of
                    // from this.
                    if ("asType".equals(method)
                            && wrappers != null
                            && call.getArguments() instanceof TupleExpression args
                            && args.getExpressions().size() == 1
                            && args.getExpression(0) instanceof ClassExpression target) {
                        // using (object as type) like syntax, the runtime conversion can be used
                        var listExpression = new ListExpression();
                        collectClassList(target.getType(), listExpression);
                        var typeInfoCall = new StaticMethodCallExpression(
                                ClassHelper.make(TypeInfo.class),
                                "ofList",
                                new ArgumentListExpression(listExpression)
                        );

                        var currentContextCall = new StaticMethodCallExpression(
                                ClassHelper.make(Context.class),
                                "getCurrent",
                                new ArgumentListExpression()
                        );

                        var gyToJavaCall = new MethodCallExpression(
                                currentContextCall,
                                "gyToJava",
                                new ArgumentListExpression(object, typeInfoCall)
                        );

                        gyToJavaCall.setSourcePosition(exp);
                        return gyToJavaCall;
                    }
                }

                // A class reference outside the filter aborts compilation here, at CONVERSION,
                // which is earlier than the expression checker runs.
                if (exp instanceof ClassExpression ce
                        && filter != null) {
                    String name = ce.getType().getName();
                    if (!filter.isAllowed(name)) {
                        throw new SecurityException("Class blocked by class filter: " + name);
                    }
                }

                // Every other expression is passed to the base transformer, which walks its
                // children through this method.
                return super.transform(exp);
            }
        };

        // CONVERSION is the phase in which the transformer sees the AST as parsed from the source.
        CompilationCustomizer transformerCustomizer = new CompilationCustomizer(
                CompilePhase.CONVERSION) {
            @Override
            public void call(SourceUnit source, GeneratorContext context, ClassNode classNode) {
                transformer.setSource(source);
                // A script's top-level statements live in the module's statement block, so they
                // are visited separately from the class. The block may be null.
                if (source.getAST().getStatementBlock() != null) {
                    source.getAST().getStatementBlock().visit(transformer);
                }
                transformer.visitClass(classNode);
            }
        };

        // Without a filter, there are no annotation or class checks to add.
        if (filter == null) {
            return List.of(secure, transformerCustomizer);
        }
        // With a filter, an annotations customizer from SandboxCompilationCustomizer comes first.
        // A SandboxCompilationCustomizer built from the same filter comes after the security and
        // transform customizers.
        return List.of(
                SandboxCompilationCustomizer.annotations(filter),
                secure,
                transformerCustomizer,
                new SandboxCompilationCustomizer(filter)
        );
    }

    /**
     * Flattens a type into nested class literals for TypeInfo.ofList: the raw class first, then a
     * sublist of its generic arguments built recursively. For example, Map<String, List<?>>
     * becomes [Map, [String, List, [Object]]].
     */
    private static void collectClassList(ClassNode type, ListExpression listExpression) {
        listExpression.addExpression(new ClassExpression(type.getPlainNodeReference()));
        if (type.isUsingGenerics()) {
            ListExpression genericsList = new ListExpression();
            listExpression.addExpression(genericsList);
            for (GenericsType generics : type.getGenericsTypes()) {
                // A wildcard argument is recorded as Object, since "?" has no class of its own.
                collectClassList(
                        generics.getType().getName().equals("?")
                                ? ClassHelper.OBJECT_TYPE
                                : generics.getType(),
                        genericsList
                );
            }
        }
    }
}
