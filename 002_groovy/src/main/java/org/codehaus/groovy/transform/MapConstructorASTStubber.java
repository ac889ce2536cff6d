/*
 * Adds placeholder constructors to a non-interface class annotated with @MapConstructor during the
 * conversion phase. It adds nothing if the class already declares a constructor that
 * StubberSupport.isStub does not recognise. Otherwise it adds a public constructor taking a Map
 * named args. When the annotation's noArg member is true and the class has properties, it also
 * adds a public no-arg constructor. Both constructors use an empty body.
 */
package org.codehaus.groovy.transform;

import groovy.transform.MapConstructor;

import org.codehaus.groovy.ast.ASTNode;
import org.codehaus.groovy.ast.AnnotatedNode;
import org.codehaus.groovy.ast.AnnotationNode;
import org.codehaus.groovy.ast.ClassHelper;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.Parameter;
import org.codehaus.groovy.ast.stmt.EmptyStatement;
import org.codehaus.groovy.ast.stmt.Statement;
import org.codehaus.groovy.control.CompilePhase;
import org.codehaus.groovy.control.SourceUnit;

import static org.codehaus.groovy.ast.tools.GeneralUtils.param;
import static org.codehaus.groovy.ast.tools.GeneralUtils.params;
import static org.objectweb.asm.Opcodes.ACC_PUBLIC;

/**
 * Handles generation of stub constructors for the {@code @MapConstructor} annotation.
 */
@GroovyASTTransformation(phase = CompilePhase.CONVERSION)
public class MapConstructorASTStubber extends AbstractASTTransformation {

    private static final ClassNode MY_TYPE = ClassHelper.make(MapConstructor.class);
    /**
     * A plain reference to the Map type is used for the args parameter rather than the shared
     * ClassHelper node itself.
     */
    private static final ClassNode MAP_TYPE = ClassHelper.MAP_TYPE.getPlainNodeReference();

    @Override
    public void visit(final ASTNode[] nodes, final SourceUnit source) {
        init(nodes, source);
        AnnotationNode anno = (AnnotationNode) nodes[0];
        AnnotatedNode parent = (AnnotatedNode) nodes[1];

        if (!MY_TYPE.equals(anno.getClassNode())) {
            return;
        }

        if (parent instanceof ClassNode classNode) {
            if (classNode.isInterface()) {
                return;
            }

            // Any constructor that is not a stub blocks all stubs. For example, a class with a
            // hand-written Foo(String) gets none, while previously added stub constructors do not
            // block.
            if (classNode.getDeclaredConstructors().stream().anyMatch(c -> !StubberSupport.isStub(c))) {
                return;
            }

            Statement body = EmptyStatement.INSTANCE;

            StubberSupport.addStubConstructor(classNode,
                    ACC_PUBLIC,
                    params(param(MAP_TYPE, "args")),
                    ClassNode.EMPTY_ARRAY,
                    body);

            // Both conditions are required. For example, noArg=true on a class without properties
            // yields only the Map constructor.
            if (memberHasValue(anno, "noArg", true) && !classNode.getProperties().isEmpty()) {
                StubberSupport.addStubConstructor(classNode,
                        ACC_PUBLIC,
                        Parameter.EMPTY_ARRAY,
                        ClassNode.EMPTY_ARRAY,
                        body);
            }
        }
    }
}
