/*
 * Collects completion providers and delegate links from plugins, then turns them into a
 * TypeSuggestionCatalog. Providers are grouped by full type and tagged with the owner set by the
 * latest setCurrentOwner call. Modifier registrations are keyed on the parameterized wrapper but
 * hand the provider the element type. Delegates are stored as type names, either as source and
 * target pairs with a prefix or as single-parameter wrapper classes. resolve runs every provider,
 * merges suggestions of types that share a name, and wraps any provider failure with its owner and
 * type.
 */
package dev.velriza.kubegroovy.plugin;

import dev.velriza.kubegroovy.script.KubeGroovyContext;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registration-time collector for suggestion plugins.
 *
 * <p>Provider streams are only consumed during {@link #resolve(KubeGroovyContext)}. Registrations are keyed by
 * complete {@link TypeInfo}. Lists preserve registration order.</p>
 */
public final class TypeSuggestionRegistry {
    /**
     * Keyed by the full type a provider answers for; for modifier registrations the key is the
     * parameterized wrapper, while each registration keeps the element type to pass to the
     * provider.
     */
    private final Map<TypeInfo, List<ProviderRegistration>> providers = new LinkedHashMap<>();
    /**
     * Kept as a list, so the same source and target registered twice appear twice in the catalog.
     */
    private final List<DelegateRegistration> delegates = new ArrayList<>();
    /**
     * Each name maps to 0 when added; putIfAbsent leaves an existing entry unchanged.
     */
    private final Map<String, Integer> genericDelegates = new LinkedHashMap<>();
    /**
     * Copied into each provider registration when it is made, so changing it later does not
     * relabel earlier ones; delegates record no owner.
     */
    private String currentOwner = "unknown plugin";

    public void register(TypeInfo type, TypeSuggestionProvider provider) {
        Objects.requireNonNull(type, "type");
        Objects.requireNonNull(provider, "provider");
        if (type == TypeInfo.NONE) throw new IllegalArgumentException("A suggestion provider needs a concrete type");
        // Several providers for one type share a list and all contribute to that type's
        // suggestions.
        providers.computeIfAbsent(type, ignored -> new ArrayList<>()).add(new ProviderRegistration(currentOwner, type, provider));
    }

    public void register(Class<?> type, TypeSuggestionProvider provider) {
        register(TypeInfo.of(Objects.requireNonNull(type, "type")), provider);
    }

    /**
     * Registers suggestions for {@code modifierClass} parameterized with {@code elementType}.
     *
     * <p>{@code modifierClass} must have exactly one type parameter; the provider is called with the element
     * type.</p>
     */
    public void registerModifierFor(TypeInfo elementType, Class<?> modifierClass, TypeSuggestionProvider provider) {
        Objects.requireNonNull(elementType, "elementType");
        Objects.requireNonNull(modifierClass, "modifierClass");
        Objects.requireNonNull(provider, "provider");
        if (elementType == TypeInfo.NONE) {
            throw new IllegalArgumentException("A modifier needs a concrete element type");
        }
        if (modifierClass.getTypeParameters().length != 1) {
            throw new IllegalArgumentException("Modifier class must have exactly one type parameter: "
                    + modifierClass.getName());
        }
        // For example, elementType String with modifierClass List gives the key List<String>,
        // while the provider is later called with String.
        TypeInfo modifiedType = TypeInfo.of(modifierClass).withParams(elementType);
        providers.computeIfAbsent(modifiedType, ignored -> new ArrayList<>())
                .add(new ProviderRegistration(currentOwner, elementType, provider));
    }

    public void registerModifierFor(Class<?> elementType, Class<?> modifierClass, TypeSuggestionProvider provider) {
        registerModifierFor(TypeInfo.of(Objects.requireNonNull(elementType, "elementType")), modifierClass, provider);
    }

    public void registerDelegate(TypeInfo sourceType, TypeInfo targetType) {
        registerDelegate(sourceType, targetType, "");
    }

    public void registerDelegate(Class<?> sourceType, TypeInfo targetType) {
        registerDelegate(TypeInfo.of(sourceType), targetType);
    }

    public void registerDelegate(TypeInfo sourceType, Class<?> targetType) {
        registerDelegate(sourceType, TypeInfo.of(targetType));
    }

    public void registerDelegate(TypeInfo sourceType, TypeInfo targetType, String prefix) {
        Objects.requireNonNull(sourceType, "sourceType");
        Objects.requireNonNull(targetType, "targetType");
        Objects.requireNonNull(prefix, "prefix");
        if (sourceType == TypeInfo.NONE || targetType == TypeInfo.NONE) {
            throw new IllegalArgumentException("Delegate source and target must be concrete types");
        }
        // Only the type names are kept, so two TypeInfo values with the same name become
        // indistinguishable delegates.
        delegates.add(new DelegateRegistration(
                TypeSuggestionCatalog.typeName(sourceType), TypeSuggestionCatalog.typeName(targetType), prefix));
    }

    public void registerDelegate(Class<?> sourceType, Class<?> targetType) {
        registerDelegate(TypeInfo.of(sourceType), TypeInfo.of(targetType));
    }

    public void registerDelegate(Class<?> sourceType, Class<?> targetType, String prefix) {
        registerDelegate(TypeInfo.of(sourceType), TypeInfo.of(targetType), prefix);
    }

    public void registerDelegate(Class<?> sourceType, TypeInfo targetType, String prefix) {
        registerDelegate(TypeInfo.of(sourceType), targetType, prefix);
    }

    public void registerDelegate(TypeInfo sourceType, Class<?> targetType, String prefix) {
        registerDelegate(sourceType, TypeInfo.of(targetType), prefix);
    }

    /**
     * Registers one generic wrapper class as a delegate without a concrete target type.
     *
     * <p>The wrapper must have exactly one type variable.</p>
     */
    public void registerDelegate(Class<?> wrapperClass) {
        Objects.requireNonNull(wrapperClass, "wrapperClass");
        int parameterCount = wrapperClass.getTypeParameters().length;
        // A class with zero or two type parameters is rejected before anything is stored.
        if (parameterCount != 1) throw new IllegalArgumentException(
                "Generic delegate class must have exactly one type parameter: " + wrapperClass.getName());
        genericDelegates.putIfAbsent(TypeSuggestionCatalog.className(wrapperClass), 0);
    }

    /** Sets the owner recorded for subsequent provider registrations. */
    public void setCurrentOwner(String owner) {
        currentOwner = Objects.requireNonNull(owner, "owner");
    }

    /** Runs every registered provider and produces an immutable snapshot. */
    public TypeSuggestionCatalog resolve(KubeGroovyContext cx) {
        Objects.requireNonNull(cx, "cx");
        var values = new LinkedHashMap<String, List<String>>();
        // Iterates in key insertion order, so the catalog's per-type lists follow each type's
        // first registration.
        for (var entry : providers.entrySet()) {
            String typeName = TypeSuggestionCatalog.typeName(entry.getKey());
            // Keys with the same type name share one list, their values appended in key order; a
            // type whose providers return nothing still gets an empty list.
            var resolvedValues = values.computeIfAbsent(typeName, ignored -> new ArrayList<>());
            for (var registration : entry.getValue()) {
                // Returned streams are closed even when iteration fails.
                try (var stream = Objects.requireNonNull(
                        registration.provider().getSuggestions(cx, registration.providerType()),
                        "provider returned a null stream")) {
                    // sequential and forEachOrdered keep the provider's encounter order even if it
                    // hands back a parallel stream.
                    stream.sequential().forEachOrdered(value -> resolvedValues.add(Objects.requireNonNull(
                            value, "provider returned a null suggestion")));
                } catch (Throwable failure) {
                    throw new IllegalStateException("Type suggestion provider from " + registration.owner()
                            + " failed for " + typeName, failure);
                }
            }
        }
        // Each call reruns all providers, so resolving twice calls every provider twice.
        return new TypeSuggestionCatalog(values,
                delegates.stream().map(delegate -> new TypeSuggestionCatalog.Delegate(
                        delegate.source(), delegate.target(), delegate.prefix())).toList(),
                genericDelegates);
    }

    private record ProviderRegistration(String owner, TypeInfo providerType, TypeSuggestionProvider provider) {
    }

    private record DelegateRegistration(String source, String target, String prefix) {
    }
}
