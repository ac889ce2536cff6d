/*
 * Adds placeholder hashCode and equals methods to a non-interface class annotated with
 * @EqualsAndHashCode during the conversion phase. Each method is added only when the class does
 * not already declare that exact signature, so hand-written versions take precedence. Both stubs
 * are public with no throws list, and their bodies return fixed values: 0 from hashCode and false
 * from equals.
 */
package org.codehaus.groovy.transform;

import groovy.transform.EqualsAndHashCode;

import org.codehaus.groovy.ast.ASTNode;
import org.codehaus.groovy.ast.AnnotatedNode;
import org.codehaus.groovy.ast.AnnotationNode;
import org.codehaus.groovy.ast.ClassHelper;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.Parameter;
import org.codehaus.groovy.control.CompilePhase;
import org.codehaus.groovy.control.SourceUnit;

import static org.codehaus.groovy.ast.tools.GeneralUtils.constX;
import static org.codehaus.groovy.ast.tools.GeneralUtils.param;
import static org.codehaus.groovy.ast.tools.GeneralUtils.params;
import static org.codehaus.groovy.ast.tools.GeneralUtils.returnS;
import static org.objectweb.asm.Opcodes.ACC_PUBLIC;

/**
 * Handles generation of stub methods for the {@code @EqualsAndHashCode} annotation.
 */
@GroovyASTTransformation(phase = CompilePhase.CONVERSION)
public class EqualsAndHashCodeASTStubber extends AbstractASTTransformation {

    /**
     * Only annotations whose class node equals this type are handled. Any other annotation makes
     * visit return at once.
     */
    private static final ClassNode MY_TYPE = ClassHelper.make(EqualsAndHashCode.class);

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

            // Lookup is by name and an empty parameter list. A class that already declares
            // hashCode() keeps it and gets no hashCode stub.
            if (classNode.getDeclaredMethod("hashCode", Parameter.EMPTY_ARRAY) == null) {
                StubberSupport.addStubMethod(classNode,
                    "hashCode",
                    ACC_PUBLIC,
                    ClassHelper.int_TYPE,
                    Parameter.EMPTY_ARRAY,
                    ClassNode.EMPTY_ARRAY,
                    returnS(constX(0)));
            }

            // The single Object parameter makes the lookup below match equals(Object) exactly. A
            // class that declares only equals(Foo) still receives the stub.
            Parameter[] equalsParams = params(param(ClassHelper.OBJECT_TYPE, "other"));

            // The check is made independently of the hashCode one, so a class that declares just
            // one of the two gets a stub for the other.
            if (classNode.getDeclaredMethod("equals", equalsParams) == null) {
                StubberSupport.addStubMethod(classNode,
                    "equals",
                    ACC_PUBLIC,
                    ClassHelper.boolean_TYPE,
                    equalsParams,
                    ClassNode.EMPTY_ARRAY,
                    returnS(constX(false, true)));
            }
        }
    }
}
