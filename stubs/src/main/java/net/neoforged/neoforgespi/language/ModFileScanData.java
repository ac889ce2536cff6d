// Stand-in for NeoForge SPI's ModFileScanData: the classes and annotations found in one mod file.
package net.neoforged.neoforgespi.language;

import java.lang.annotation.ElementType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.Type;

/**
 * Keeps the given annotation and class sets; no method here adds mod files, unlike NeoForge's
 * addModFileInfo.
 */
public class ModFileScanData {
    private final Set<AnnotationData> annotations;
    private final Set<ClassData> classes;
    private final List<IModFileInfo> modFiles = new ArrayList<>();

    public ModFileScanData(Set<AnnotationData> annotations, Set<ClassData> classes) {
        this.annotations = annotations;
        this.classes = classes;
    }

    public Set<AnnotationData> getAnnotations() {
        return annotations;
    }

    public Set<ClassData> getClasses() {
        return classes;
    }

    public List<IModFileInfo> getIModInfoData() {
        return modFiles;
    }

    public record AnnotationData(Type annotationType, ElementType targetType, Type clazz, String memberName, Map<String, Object> annotationData) {
    }

    public record ClassData(Type clazz, Type parent, Set<Type> interfaces) {
    }
}
