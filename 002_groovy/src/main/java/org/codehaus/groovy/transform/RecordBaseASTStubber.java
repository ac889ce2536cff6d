/*
 * Reshapes a class annotated with @RecordBase so that it looks like a record, during the
 * conversion phase. If RecordTypeASTTransformation judges that the class would be a native record
 * for the configured target bytecode, nothing is changed. Otherwise each instance property's
 * backing field becomes private and final, and the property gets a getter named after itself. Stub
 * methods are then added, each gated by a RecordTypeASTTransformation check against the class and
 * its record options. The instance property list is reused to size the size stub's constant and to
 * choose the tuple type for the components stub.
 */
package org.codehaus.groovy.transform;

import groovy.transform.RecordBase;

import java.util.List;

import org.codehaus.groovy.ast.ASTNode;
import org.codehaus.groovy.ast.AnnotatedNode;
import org.codehaus.groovy.ast.AnnotationNode;
import org.codehaus.groovy.ast.ClassHelper;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.FieldNode;
import org.codehaus.groovy.ast.Parameter;
import org.codehaus.groovy.ast.PropertyNode;
import org.codehaus.groovy.ast.stmt.Statement;
import org.codehaus.groovy.ast.tools.GeneralUtils;
import org.codehaus.groovy.ast.tools.GenericsUtils;
import org.codehaus.groovy.control.CompilePhase;
import org.codehaus.groovy.control.SourceUnit;

import static org.codehaus.groovy.ast.ClassHelper.LIST_TYPE;
import static org.codehaus.groovy.ast.ClassHelper.MAP_TYPE;
import static org.codehaus.groovy.ast.ClassHelper.OBJECT_TYPE;
import static org.codehaus.groovy.ast.ClassHelper.TUPLE_CLASSES;
import static org.codehaus.groovy.ast.ClassHelper.int_TYPE;
import static org.codehaus.groovy.ast.ClassHelper.makeWithoutCaching;
import static org.codehaus.groovy.ast.tools.GeneralUtils.constX;
import static org.codehaus.groovy.ast.tools.GeneralUtils.defaultValueX;
import static org.codehaus.groovy.ast.tools.GeneralUtils.param;
import static org.codehaus.groovy.ast.tools.GeneralUtils.params;
import static org.codehaus.groovy.ast.tools.GeneralUtils.returnS;
import static org.codehaus.groovy.transform.RecordTypeASTTransformation.getRecordOptions;
import static org.codehaus.groovy.transform.RecordTypeASTTransformation.shouldAddComponents;
import static org.codehaus.groovy.transform.RecordTypeASTTransformation.shouldAddCopyWith;
import static org.codehaus.groovy.transform.RecordTypeASTTransformation.shouldAddGetAt;
import static org.codehaus.groovy.transform.RecordTypeASTTransformation.shouldAddSize;
import static org.codehaus.groovy.transform.RecordTypeASTTransformation.shouldAddToList;
import static org.codehaus.groovy.transform.RecordTypeASTTransformation.shouldAddToMap;
import static org.codehaus.groovy.transform.RecordTypeASTTransformation.wouldBeNativeRecord;
import static org.objectweb.asm.Opcodes.ACC_FINAL;
import static org.objectweb.asm.Opcodes.ACC_PRIVATE;
import static org.objectweb.asm.Opcodes.ACC_PUBLIC;

/**
 * Handles generation of stub methods for the {@code @RecordBase} annotation.
 */
@GroovyASTTransformation(phase = CompilePhase.CONVERSION)
public class RecordBaseASTStubber extends AbstractASTTransformation {

    private static final ClassNode MY_TYPE = ClassHelper.make(RecordBase.class);

    @Override
    public void visit(final ASTNode[] nodes, final SourceUnit source) {
        init(nodes, source);
        AnnotationNode anno = (AnnotationNode) nodes[0];
        AnnotatedNode parent = (AnnotatedNode) nodes[1];

        if (!MY_TYPE.equals(anno.getClassNode())) {
            return;
        }

        if (parent instanceof ClassNode classNode) {
            // The target bytecode level comes from the compiler configuration. It decides whether
            // the class will be compiled as a native record, in which case visit returns before
            // any change.
            String bytecode = source.getConfiguration().getTargetBytecode();
            if (wouldBeNativeRecord(classNode, bytecode)) return;

            // Backing fields become private final; properties become final with record-style getter names
            List<PropertyNode> pList = GeneralUtils.getInstanceProperties(classNode);
            for (PropertyNode pNode : pList) {
                FieldNode fNode = pNode.getField();
                if (fNode != null) {
                    // The & binds before the |, so this reads (mods & ~PUBLIC) | PRIVATE | FINAL.
                    // For example, a field with modifiers PUBLIC (1) becomes 0 | 2 | 16 = 18,
                    // which is private final.
                    fNode.setModifiers(fNode.getModifiers() & ~ACC_PUBLIC | ACC_PRIVATE | ACC_FINAL);
                }
                // The getter takes the bare property name. For example, property x is read through
                // x() rather than getX().
                pNode.setGetterName(pNode.getName());
                pNode.setModifiers(pNode.getModifiers() | ACC_FINAL);
            }

            // Every stub below is public final. Unless it supplies its own body, it returns the
            // default-value expression for Object.
            int dummyModifiers = ACC_PUBLIC | ACC_FINAL;
            Statement dummyStatement = returnS(defaultValueX(OBJECT_TYPE));
            // The record options are read once and passed to each shouldAdd check.
            AnnotationNode options = getRecordOptions(classNode);
            // getAt takes an int index i and is declared to return Object.
            if (shouldAddGetAt(classNode, options)) {
                Parameter param = param(int_TYPE, "i");
                StubberSupport.addStubMethod(classNode, "getAt", dummyModifiers, OBJECT_TYPE, params(param), ClassNode.EMPTY_ARRAY, dummyStatement);
            }

            if (shouldAddToList(classNode, options)) {
                // The toList and toMap stubs return plain List and Map references, and their
                // bodies use the default value of the matching type.
                StubberSupport.addStubMethod(classNode, "toList", dummyModifiers, LIST_TYPE.getPlainNodeReference(), Parameter.EMPTY_ARRAY, ClassNode.EMPTY_ARRAY, returnS(defaultValueX(LIST_TYPE)));
            }

            if (shouldAddToMap(classNode, options)) {
                StubberSupport.addStubMethod(classNode, "toMap", dummyModifiers, MAP_TYPE.getPlainNodeReference(), Parameter.EMPTY_ARRAY, ClassNode.EMPTY_ARRAY, returnS(defaultValueX(MAP_TYPE)));
            }

            if (shouldAddSize(classNode, options)) {
                // The body returns the number of instance properties as an int constant. For
                // example, a class with three properties gets a size stub returning 3.
                StubberSupport.addStubMethod(classNode, "size", dummyModifiers, int_TYPE, Parameter.EMPTY_ARRAY, ClassNode.EMPTY_ARRAY, returnS(constX(pList.size(), true)));
            }

            if (shouldAddCopyWith(classNode, options)) {
                // copyWith takes a non-generic Map of named arguments and returns the class's own
                // type, with the class's default value as its placeholder body.
                Parameter param = param(GenericsUtils.nonGeneric(MAP_TYPE), "namedArgs");
                StubberSupport.addStubMethod(classNode, "copyWith", dummyModifiers, classNode.getPlainNodeReference(), params(param), ClassNode.EMPTY_ARRAY, returnS(defaultValueX(classNode)));
            }

            if (shouldAddComponents(classNode, options)) {
                int size = pList.size();
                // The tuple class is picked by index equal to the property count. For example, two
                // properties select TUPLE_CLASSES[2]. Classes with more than 16 properties, or a
                // count past the end of TUPLE_CLASSES, get no components stub.
                if (size <= 16 && size < ClassHelper.TUPLE_CLASSES.length) {
                    ClassNode tupleType = makeWithoutCaching(TUPLE_CLASSES[size], false);
                    StubberSupport.addStubMethod(classNode, "components", dummyModifiers, tupleType, Parameter.EMPTY_ARRAY, ClassNode.EMPTY_ARRAY, returnS(defaultValueX(tupleType)));
                }
            }
        }
    }
}
