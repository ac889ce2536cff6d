/*
 * Keeps a registry of per-class wrapper factories that turn script values into specific Java
 * types, and applies them. register and registerDirect store an Entry of validator, factory and
 * coercion list under the target's raw class, replacing any earlier entry. coerce looks the entry
 * up, checks the value with the validator, calls the factory and verifies the result's type.
 * hasAnyWrapper and hasWrappedContainer call each other to look inside array components and
 * generic parameters.
 */
package dev.velriza.kubegroovy.script.bridge;

import dev.velriza.kubegroovy.registry.RegistryType;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.codehaus.groovy.runtime.typehandling.GroovyCastException;
import org.jspecify.annotations.Nullable;

public class TypeWrappers {

    /**
     * Keyed by raw class only, so generic variants of one class share one entry. ConcurrentHashMap
     * lets registration and lookup run on different threads.
     */
    public final Map<Class<?>, Entry> wrappers = new ConcurrentHashMap<>();
    public static final List<TypeInfo> COERSE_ONLY_CHARSEQUENCE = List.of(TypeInfo.of(CharSequence.class));

    /**
     * explicitCoercions is only stored in this class. The boolean register overloads fill it with
     * COERSE_ONLY_CHARSEQUENCE when true and with an empty list when false.
     */
    public record Entry(TypeWrapperValidator validator, @Nullable TypeWrapperFactory<?> factory,
                        List<TypeInfo> explicitCoercions) {
    }

    public <T> void register(Class<T> target,
                             TypeWrapperValidator validator, TypeWrapperFactory<T> factory, boolean coercesCharSequence) {
        wrappers.put(target, new Entry(validator, factory, coercesCharSequence ? COERSE_ONLY_CHARSEQUENCE : List.of()));
    }

    public <T> void register(Class<T> target,
                             TypeWrapperValidator validator, TypeWrapperFactory<T> factory, List<TypeInfo> explicitCoercions) {
        wrappers.put(target, new Entry(validator, factory, Objects.requireNonNull(explicitCoercions)));
    }

    /**
     * Overloads without a validator use TypeWrapperValidator.ALWAYS_VALID.
     */
    public <T> void register(Class<T> target, TypeWrapperFactory<T> factory, boolean coercesCharSequence) {
        wrappers.put(target, new Entry(TypeWrapperValidator.ALWAYS_VALID, factory, coercesCharSequence ? COERSE_ONLY_CHARSEQUENCE : List.of()));
    }

    public <T> void register(Class<T> target, TypeWrapperFactory<T> factory, List<TypeInfo> explicitCoercions) {
        wrappers.put(target, new Entry(TypeWrapperValidator.ALWAYS_VALID, factory, Objects.requireNonNull(explicitCoercions)));
    }

    /**
     * Direct factories go into the same factory field as plain ones, so coerce calls both through
     * TypeWrapperFactory.wrap.
     */
    public <T> void registerDirect(Class<T> target,
                                   TypeWrapperValidator validator,
                                   DirectTypeWrapperFactory<T> factory, boolean coercesCharSequence) {
        wrappers.put(target, new Entry(validator, factory, coercesCharSequence ? COERSE_ONLY_CHARSEQUENCE : List.of()));
    }

    public <T> void registerDirect(Class<T> target,
                                   TypeWrapperValidator validator,
                                   DirectTypeWrapperFactory<T> factory, List<TypeInfo> explicitCoercions) {
        wrappers.put(target, new Entry(validator, factory, Objects.requireNonNull(explicitCoercions)));
    }

    public <T> void registerDirect(Class<T> target, DirectTypeWrapperFactory<T> factory, boolean coercesCharSequence) {
        wrappers.put(target, new Entry(TypeWrapperValidator.ALWAYS_VALID, factory, coercesCharSequence ? COERSE_ONLY_CHARSEQUENCE : List.of()));
    }

    public <T> void registerDirect(Class<T> target, DirectTypeWrapperFactory<T> factory, List<TypeInfo> explicitCoercions) {
        wrappers.put(target, new Entry(TypeWrapperValidator.ALWAYS_VALID, factory, explicitCoercions));
    }

    /**
     * Classes counted as wrapped without a registry entry; hasAnyWrapper compares them by raw
     * class.
     */
    private static final Set<TypeInfo> INTERNAL_WRAPPERS = Set.of(TypeInfo.of(Optional.class),
            TypeInfo.of(ResourceKey.class),
            TypeInfo.of(Holder.class),
            TypeInfo.of(Holder.Reference.class),
            TypeInfo.of(HolderSet.class),
            TypeInfo.of(TagKey.class));

    /**
     * Checks in order: a container with a wrapped element type, a TypeInfo that is itself a
     * factory, a non-null RegistryType.ofType, the internal classes, then the registry. Example:
     * List<ResourceKey> is true through hasWrappedContainer, because its first parameter matches
     * ResourceKey.
     */
    public boolean hasAnyWrapper(TypeInfo target) {
        if (hasWrappedContainer(target)) return true;
        if (target instanceof TypeWrapperFactory<?>) return true;
        if (RegistryType.ofType(target) != null) return true;

        for (TypeInfo wrapper : INTERNAL_WRAPPERS) {
            if (wrapper.asClass() == target.asClass()) {
                return true;
            }
        }

        var wrapper = wrappers.get(target.asClass());
        return wrapper != null;
    }

    /**
     * Recurses through hasAnyWrapper, so List<Set<TagKey>> is found two levels down. Maps count
     * when either the key or the value type is wrapped. Other collections count only for List,
     * Set, their subtypes, or Collection itself.
     */
    public boolean hasWrappedContainer(TypeInfo target) {
        if (target.asClass().isArray()) return hasAnyWrapper(target.componentType());
        if (Map.class.isAssignableFrom(target.asClass())) return hasAnyWrapper(target.param(0)) || hasAnyWrapper(target.param(1));
        return (List.class.isAssignableFrom(target.asClass()) || Set.class.isAssignableFrom(target.asClass()) || target.asClass() == Collection.class) && hasAnyWrapper(target.param(0));
    }

    /**
     * Unlike hasAnyWrapper, this runs the validator against the actual value, so a registered
     * class can still give false.
     */
    public boolean hasWrapper(Object from, TypeInfo target) {
        if (target instanceof TypeWrapperFactory<?>) {
            return true;
        }

        var wrapper = wrappers.get(target.asClass());
        return wrapper != null && wrapper.validator().test(from, target);
    }

    /**
     * Matches names of registered classes only. For a nested class a.B$C, "a.B$C", "C" and "a.B.C"
     * all match.
     */
    public boolean hasWrapper(String targetName) {
        return targetName != null && wrappers.keySet().stream().anyMatch(c -> c.getName().equals(targetName) ||
                c.getSimpleName().equals(targetName) ||
                targetName.equals(c.getCanonicalName()) ||
                c.getName().replace('$', '.').equals(targetName));
    }

    /**
     * Returns null for Object targets, for unregistered classes and for values the validator
     * rejects.
     */
    public @Nullable TypeWrapperFactory<?> getWrapperFactory(@Nullable Object from, TypeInfo target) {
        if (target == TypeInfo.OBJECT) {
            return null;
        }

        Class<?> cl = target.asClass();
        var wrapper = wrappers.get(cl);

        if (wrapper != null && wrapper.validator().test(from, target)) {
            return wrapper.factory();
        } else {
            return null;
        }
    }

    public Object coerce(Object value, TypeInfo target) {
        Context.getCurrent();

        if (target == null) {
            throw new GroovyCastException(value, Object.class);
        }
        // Arrays skip the registry and are converted element by element.
        if (target.asClass().isArray()) {
            return coerceCollection(value, target);
        }

        Object raw = wrappers.get(target.asClass());
        // Reads as (no entry and null value) or value already an instance. So null for an
        // unregistered class passes through, and so does any value that already fits. A null value
        // for a registered class still goes to the validator.
        if (raw == null && value == null || target.asClass().isInstance(value)) {
            return value;
        }

        if (raw instanceof Entry entry) {
            try {
                // Validator rejection and a wrong result type are thrown as
                // IllegalArgumentException, which the catch below reports as a GroovyCastException
                // with that cause.
                if (!entry.validator.test(value, target)) {
                    throw new IllegalArgumentException("value is not valid for " + target);
                }

                // A null factory, or a factory that returns null, makes the coercion yield null
                // without error.
                var result = entry.factory == null ? null : entry.factory.wrap(value, target);

                if (result != null && !target.asClass().isInstance(result)) {
                    throw new IllegalArgumentException("wrapper returned " + result.getClass().getName());
                }

                return result;
            } catch (GroovyCastException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw new GroovyCastException(value, target.asClass(), ex instanceof Exception e ? e : new RuntimeException(ex));
            }
        }
        // Non-null values with no entry for the target class end here.
        throw new GroovyCastException(value, target.asClass());
    }

    /**
     * Like the collection branches of GroovyConversions.toJava, except that array elements go
     * through coerce. An element that can't be coerced throws here instead of being kept.
     */
    public  Object coerceCollection(Object from, TypeInfo target) {
        Context.getCurrent();

        if (from instanceof Object[] arr && Collection.class.isAssignableFrom(target.asClass())) return toCollection(Arrays.asList(arr), target.asClass());
        if (from instanceof Iterable<?> it && Collection.class.isAssignableFrom(target.asClass())) {
            var out = new ArrayList<>();
            for (var e : it) out.add(e);
            return toCollection(out, target.asClass());
        }
        if (target.asClass().isArray() && from instanceof Collection<?> coll) {
            var comp = target.componentType().asClass();
            Object arr = Array.newInstance(comp, coll.size());
            int i = 0;
            for (var e : coll) Array.set(arr, i++, coerce(e, target.componentType()));
            return arr;
        }
        // Inputs that match neither shape are returned unchanged.
        return from;
    }

    private static Object toCollection(List<?> list, Class<?> target) {
        if (target.isInstance(list)) return list;
        if (target == Set.class || target == HashSet.class) return new HashSet<>(list);
        if (target == SortedSet.class || target == TreeSet.class) return new TreeSet<>(list);
        if (target == Queue.class || target == Deque.class || target == ArrayDeque.class) return new ArrayDeque<>(list);
        return list;
    }

    /**
     * Same steps as the TypeInfo overload, using TypeInfo.of(target), but arrays are not routed to
     * coerceCollection. A null validator is skipped instead of being called.
     */
    public Object coerce(Object value, Class<?> target) {
        Context.getCurrent();

        if (target == null) {
            throw new GroovyCastException(value, Object.class);
        }

        Object raw = wrappers.get(target);
        if (raw == null && value == null || target.isInstance(value)) {
            return value;
        }

        if (raw instanceof Entry entry) {
            TypeInfo type = TypeInfo.of(target);
            try {
                if (entry.validator != null && !entry.validator.test(value, type)) {
                    throw new IllegalArgumentException("value is not valid for " + target.getName());
                }

                Object result = entry.factory == null ? null : entry.factory.wrap(value, type);

                if (result != null && !target.isInstance(result)) {
                    throw new IllegalArgumentException("wrapper returned " + result.getClass().getName());
                }

                return result;
            } catch (GroovyCastException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw new GroovyCastException(value, target, ex instanceof Exception e ? e : new RuntimeException(ex));
            }
        }
        throw new GroovyCastException(value, target);
    }
}
