/*
 * Makes Groovy build a KubeGroovyMetaClass for each class whose metaclass is created normally, and
 * evicts cached metaclasses so they are rebuilt through it. install sets the handle once, then
 * refreshInjectedTypes evicts every class that mod scan data marks with the remap or hide
 * annotations. refreshIfNeeded evicts one object's class on demand when reflection finds bridge
 * annotations but the registry holds some other metaclass.
 */
package dev.velriza.kubegroovy.script.groovy;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.annotations.RemapForGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import groovy.lang.GroovySystem;
import groovy.lang.MetaClass;
import groovy.lang.MetaClassRegistry;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;

import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforgespi.language.ModFileScanData;

import org.codehaus.groovy.reflection.ClassInfo;
import org.spongepowered.asm.mixin.transformer.throwables.IllegalClassLoadError;

public final class KubeGroovyMetaClassCreationHandle extends MetaClassRegistry.MetaClassCreationHandle {
    public static final KubeGroovyMetaClassCreationHandle INSTANCE =
            new KubeGroovyMetaClassCreationHandle();

    /**
     * Computed on first get: names of classes the scan data records as targets of RemapForGY,
     * RemapPrefixForGY or HideFromGY; the set drops duplicates when one class has several.
     */
    public static final Lazy<String[]> INJECTED_TYPES_LAZY = Lazy.of(() -> {
        List<String> types = List.of(
                RemapForGY.class.getName(),
                RemapPrefixForGY.class.getName(),
                HideFromGY.class.getName()
        );
        Predicate<String> predicate = Predicates.in(types);
        HashSet<String> injectedTypes = new HashSet<>();
        for (ModFileScanData data : ModList.get().getAllScanData()) {
            for (ModFileScanData.AnnotationData annotation : data.getAnnotations()) {
                if (predicate.test(annotation.annotationType().getClassName())) {
                    injectedTypes.add(annotation.clazz().getClassName());
                }
            }
        }
        return injectedTypes.toArray(String[]::new);
    });

    private KubeGroovyMetaClassCreationHandle() {
    }

    protected MetaClass createNormalMetaClass(Class theClass, MetaClassRegistry registry) {
        return new KubeGroovyMetaClass(registry, theClass);
    }

    /**
     * Paired with synchronized install, so every call after the first is a no-op.
     */
    private static volatile boolean installed;

    public static synchronized void install() {
        if (installed) return;
        // The handle is set before refreshing, so evicted metaclasses are rebuilt by this handle
        // rather than the default one.
        GroovySystem.getMetaClassRegistry().setMetaClassCreationHandle(INSTANCE);
        installed = true;
        refreshInjectedTypes();
    }

    public static void refreshInjectedTypes() {
        ClassLoader loader = KubeGroovyMetaClassCreationHandle.class.getClassLoader();
        // Classes load without initialising; names that fail to load here are skipped silently.
        for (String name : INJECTED_TYPES_LAZY.get()) {
            try {
                refresh(Class.forName(name, false, loader));
            } catch (ClassNotFoundException | IllegalClassLoadError | NoClassDefFoundError ignored) {
            }
        }
    }

    public static void refresh(Class<?> type) {
        // Clears both the registry entry and the ClassInfo weak cache, so the next lookup creates
        // a fresh metaclass.
        GroovySystem.getMetaClassRegistry().removeMetaClass(type);
        ClassInfo.getClassInfo(type).setWeakMetaClass(null);
    }

    public static void refreshIfNeeded(Object value) {
        if (value == null) {
            return;
        }
        Class<?> type = value.getClass();
        if (!needsBridge(type)) {
            return;
        }

        // Types already holding a KubeGroovyMetaClass return here, so repeat calls only repeat the
        // reflection checks.
        MetaClass current = GroovySystem.getMetaClassRegistry().getMetaClass(type);
        if (current instanceof KubeGroovyMetaClass) {
            return;
        }

        refresh(type);
    }

    private static boolean needsBridge(Class<?> type) {
        if (hasBridgeAnnotation(type)) {
            return true;
        }
        // getMethods includes inherited public methods, and a method's declaring class may carry
        // the annotation even when type does not.
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(RemapForGY.class)
                    || hasBridgeAnnotation(method.getDeclaringClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recurses through interfaces and superclasses, stopping at Object; a class whose interface
     * extends one marked RemapPrefixForGY returns true.
     */
    private static boolean hasBridgeAnnotation(Class<?> type) {
        if (type.getAnnotation(RemapPrefixForGY.class) != null
                || type.getAnnotation(RemapForGY.class) != null) {
            return true;
        }
        for (Class<?> iface : type.getInterfaces()) {
            if (hasBridgeAnnotation(iface)) {
                return true;
            }
        }
        return type.getSuperclass() != null
                && type.getSuperclass() != Object.class
                && hasBridgeAnnotation(type.getSuperclass());
    }
}
