package dev.velriza.kubegroovy.script.type;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** A Java type as scripts and the editor typings see it: a class, an array, a parameterized type or a type variable. */
public interface TypeInfo {
    Map<Class<?>, TypeInfo> CLASSES = new ConcurrentHashMap<>();

    TypeInfo NONE = new ClassTypeInfo(Object.class);
    TypeInfo OBJECT = of(Object.class);
    TypeInfo STRING = of(String.class);
    TypeInfo NUMBER = of(Number.class);
    TypeInfo BOOLEAN = of(Boolean.class);
    TypeInfo RAW_MAP = of(Map.class);
    TypeInfo RAW_LIST = of(List.class);
    TypeInfo OBJECT_ARRAY = of(Object[].class);

    Class<?> asClass();

    default TypeInfo param(int index) {
        return OBJECT;
    }

    default TypeInfo componentType() {
        return NONE;
    }

    default TypeInfo withParams(TypeInfo... params) {
        return params.length == 0 ? this : new ParameterizedTypeInfo(this, params);
    }

    /** Replaces the type variables found in {@code mapping}. */
    default TypeInfo consolidate(Map<VariableTypeInfo, TypeInfo> mapping) {
        return this;
    }

    default String toStringFQN() {
        return asClass().getName();
    }

    static TypeInfo of(Class<?> type) {
        var cached = CLASSES.get(type);
        if (cached != null) return cached;
        TypeInfo info = type.isArray() ? new ArrayTypeInfo(of(type.getComponentType()))
                : type.isEnum() ? new EnumTypeInfo(type)
                : new ClassTypeInfo(type);
        var previous = CLASSES.putIfAbsent(type, info);
        return previous == null ? info : previous;
    }

    static TypeInfo of(Type type) {
        return switch (type) {
            case Class<?> c -> of(c);
            case ParameterizedType p -> of(p.getRawType()).withParams(ofArray(p.getActualTypeArguments()));
            case GenericArrayType a -> new ArrayTypeInfo(of(a.getGenericComponentType()));
            case TypeVariable<?> v -> new VariableTypeInfo(v.getName(), v.getGenericDeclaration().toString(), of(erase(v)));
            case WildcardType w -> of(w.getLowerBounds().length > 0 ? w.getLowerBounds()[0] : w.getUpperBounds()[0]);
            default -> OBJECT;
        };
    }

    /** The class a type erases to; type variables erase to their first bound. */
    static Class<?> erase(Type type) {
        return switch (type) {
            case Class<?> c -> c;
            case ParameterizedType p -> erase(p.getRawType());
            case GenericArrayType a -> java.lang.reflect.Array.newInstance(erase(a.getGenericComponentType()), 0).getClass();
            case TypeVariable<?> v -> erase(v.getBounds()[0]);
            case WildcardType w -> erase(w.getUpperBounds()[0]);
            default -> Object.class;
        };
    }

    static TypeInfo[] ofArray(Type[] types) {
        var result = new TypeInfo[types.length];
        for (int i = 0; i < types.length; i++) result[i] = of(types[i]);
        return result;
    }

    /** Reads a type whose reflection may fail on classes that are not loadable here; falls back to {@link #NONE}. */
    static TypeInfo safeOf(Supplier<Type> type) {
        try {
            return of(type.get());
        } catch (TypeNotPresentException | LinkageError | java.lang.reflect.MalformedParameterizedTypeException e) {
            return NONE;
        }
    }

    static TypeInfo[] safeOfArray(Supplier<Type[]> types) {
        try {
            return ofArray(types.get());
        } catch (TypeNotPresentException | LinkageError | java.lang.reflect.MalformedParameterizedTypeException e) {
            return new TypeInfo[0];
        }
    }

    /**
     * Reads the type list the sandbox emits for {@code as} casts: a class, optionally followed by a list holding its
     * type arguments in the same form.
     */
    static TypeInfo ofList(List<?> list) {
        var types = readList(list);
        return types.isEmpty() ? NONE : types.getFirst();
    }

    private static List<TypeInfo> readList(List<?> list) {
        var result = new ArrayList<TypeInfo>();
        for (Object item : list) {
            if (item instanceof Class<?> c) {
                result.add(of(c));
            } else if (item instanceof List<?> params && !result.isEmpty()) {
                var last = result.removeLast();
                result.add(last.withParams(readList(params).toArray(TypeInfo[]::new)));
            }
        }
        return result;
    }
}
