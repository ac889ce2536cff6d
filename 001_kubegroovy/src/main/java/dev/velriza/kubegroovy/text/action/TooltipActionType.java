/*
 * Pairs the numeric id written before each text action with the codec for its body.
 */
package dev.velriza.kubegroovy.text.action;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record TooltipActionType<T extends TextAction>(int type, StreamCodec<? super RegistryFriendlyByteBuf, ? extends T> streamCodec) {
}
