/*
 * Network form of KubeGroovy's identifiers: a UTF-8 string passed through the same read and write
 * functions as the JSON codec.
 */
package dev.velriza.kubegroovy.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class KubeGroovyStreamCodecs {
    /** Identifiers written as {@link KubeGroovyCodecs#KubeGroovy_ID} writes them. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Identifier> KubeGroovy_ID = ByteBufCodecs.STRING_UTF8.<RegistryFriendlyByteBuf>cast()
            .map(KubeGroovyCodecs::readId, KubeGroovyCodecs::writeId);

    /**
     * Holds constants only and is never instantiated.
     */
    private KubeGroovyStreamCodecs() {
    }
}
