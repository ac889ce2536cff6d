package dev.velriza.kubegroovy.codec;

import com.mojang.serialization.Codec;

import dev.velriza.kubegroovy.KubeGroovy;

import net.minecraft.resources.Identifier;

public final class KubeGroovyCodecs {
    /** Identifiers as KubeGroovy writes them: an id without a namespace is KubeGroovy's, whose namespace is left out. */
    public static final Codec<Identifier> KubeGroovy_ID = Codec.STRING.xmap(KubeGroovyCodecs::readId, KubeGroovyCodecs::writeId);

    private KubeGroovyCodecs() {
    }

    public static Identifier readId(String id) {
        return id.indexOf(':') < 0 ? Identifier.fromNamespaceAndPath(KubeGroovy.MOD_ID, id) : Identifier.parse(id);
    }

    public static String writeId(Identifier id) {
        return id.getNamespace().equals(KubeGroovy.MOD_ID) ? id.getPath() : id.toString();
    }
}
