/*
 * Checks that KubeIconType's JSON codec and stream codec both write an icon type as its id and
 * read it back. Reading must return the registered instance. An id with no registered type must
 * come back as a parse error result rather than a thrown exception.
 */
package dev.velriza.kubegroovy.client.icon;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class KubeIconTypeTest {
    @Test
    void pluginIconTypeRoundTripsByItsId() {
        // KubeGroovy's own namespace is left out
        assertEquals(new JsonPrimitive("text"), KubeIconType.CODEC.encodeStart(JsonOps.INSTANCE, TestIconPlugin.TEXT).getOrThrow());
        // assertSame, not assertEquals: parsing must return the registered constant itself, and
        // both the bare path and the full id must resolve to that one object.
        assertSame(TestIconPlugin.TEXT, KubeIconType.CODEC.parse(JsonOps.INSTANCE, new JsonPrimitive("text")).getOrThrow());
        assertSame(TestIconPlugin.TEXT, KubeIconType.CODEC.parse(JsonOps.INSTANCE, new JsonPrimitive("kubegroovy:text")).getOrThrow());

        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        KubeIconType.STREAM_CODEC.encode(buf, TestIconPlugin.TEXT);
        assertSame(TestIconPlugin.TEXT, KubeIconType.STREAM_CODEC.decode(buf));
    }

    @Test
    void unknownIdIsAnError() {
        assertEquals("Unknown icon type: test:missing",
                KubeIconType.CODEC.parse(JsonOps.INSTANCE, new JsonPrimitive("test:missing")).error().orElseThrow().message());
    }
}
