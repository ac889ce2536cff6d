package dev.velriza.kubegroovy.registry;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/** Builds one registry object from script-set state; the object is created once. */
public abstract class BuilderBase<T> {
    public final Identifier id;
    private @Nullable T object;

    protected BuilderBase(Identifier id) {
        this.id = id;
    }

    public abstract T createObject();

    /** Creates the object (once) and keeps it. */
    public T createTransformedObject() {
        if (object == null) object = createObject();
        return object;
    }

    /** The object, or null while it is not built. */
    public @Nullable T get() {
        return object;
    }
}
