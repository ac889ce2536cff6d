/*
 * Adds placeholder members to a class annotated with @AutoClone during the conversion phase. It
 * makes the class implement Cloneable. If the class declares no zero-argument clone method, it
 * passes StubberSupport a public clone stub whose return type is the class without generics, whose
 * throws list comes from AutoCloneASTTransformation.cloneExceptionsFor, and whose body returns
 * null.
 */
package org.codehaus.groovy.transform;

import groovy.transform.AutoClone;

import org.codehaus.groovy.ast.ASTNode;
import org.codehaus.groovy.ast.AnnotatedNode;
import org.codehaus.groovy.ast.AnnotationNode;
import org.codehaus.groovy.ast.ClassHelper;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.Parameter;
import org.codehaus.groovy.ast.tools.GenericsUtils;
import org.codehaus.groovy.control.CompilePhase;
import org.codehaus.groovy.control.SourceUnit;

import static org.codehaus.groovy.ast.tools.GeneralUtils.constX;
import static org.codehaus.groovy.ast.tools.GeneralUtils.returnS;
import static org.objectweb.asm.Opcodes.ACC_PUBLIC;

/**
 * Handles generation of stub methods for the {@code @AutoClone} annotation.
 */
@GroovyASTTransformation(phase = CompilePhase.CONVERSION)
public class AutoCloneASTStubber extends AbstractASTTransformation {

    private static final ClassNode MY_TYPE = ClassHelper.make(AutoClone.class);
    private static final ClassNode CLONEABLE_TYPE = ClassHelper.make(Cloneable.class);

    @Override
    public void visit(final ASTNode[] nodes, final SourceUnit source) {
        init(nodes, source);
        AnnotationNode anno = (AnnotationNode) nodes[0];
        AnnotatedNode parent = (AnnotatedNode) nodes[1];

        if (!MY_TYPE.equals(anno.getClassNode())) {
            return;
        }

        // Only class targets get stubs, and interfaces are skipped below. Other annotated nodes
        // are ignored.
        if (parent instanceof ClassNode classNode) {
            if (classNode.isInterface()) {
                return;
            }

            // The check keeps Cloneable from being added twice when the class, or a type it
            // implements, already has it.
            if (!classNode.implementsInterface(CLONEABLE_TYPE)) {
                classNode.addInterface(CLONEABLE_TYPE);
            }

            // Only a parameterless clone counts. A user-written clone() is left alone, but an
            // overload such as clone(int) does not stop the stub.
            if (classNode.getDeclaredMethod("clone", Parameter.EMPTY_ARRAY) == null) {
                StubberSupport.addStubMethod(classNode,
                    "clone",
                    ACC_PUBLIC,
                    GenericsUtils.nonGeneric(classNode),
                    Parameter.EMPTY_ARRAY,
                    AutoCloneASTTransformation.cloneExceptionsFor(classNode),
                    returnS(constX(null)));
            }
        }
    }
}
