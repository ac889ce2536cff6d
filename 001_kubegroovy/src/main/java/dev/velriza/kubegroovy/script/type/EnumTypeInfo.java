package dev.velriza.kubegroovy.script.type;

import net.minecraft.util.StringRepresentable;

/** An enum class; its constants are named in scripts by their serialized name where they have one. */
public final class EnumTypeInfo extends ClassTypeInfo {
    public EnumTypeInfo(Class<?> type) {
        super(type);
    }

    public static String getName(Object constant) {
        return constant instanceof StringRepresentable named ? named.getSerializedName() : ((Enum<?>) constant).name();
    }
}
