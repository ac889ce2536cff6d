/*
 * Tests the "with_codec" recipe component, which keeps a parent component but takes its codec from
 * a class named in JSON. A conversion can optionally map the named record's properties onto
 * Point's. The class also supplies its own lookup targets: two foreign records, an instance field
 * and a non-codec constant. The tests cover these targets, the errors for bad references, and the
 * parsing of single conversion properties.
 */
package dev.velriza.kubegroovy.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.velriza.kubegroovy.recipe.TestRecipePlugin.Point;
import dev.velriza.kubegroovy.recipe.TestRecipePlugin.PointComponent;
import dev.velriza.kubegroovy.recipe.component.RecipeCodecConversion;
import dev.velriza.kubegroovy.recipe.component.RecipeComponentWithCodec;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage;

import org.junit.jupiter.api.Test;

import static dev.velriza.kubegroovy.recipe.component.RecipeCodecConversion.Access.AUTO;
import static dev.velriza.kubegroovy.recipe.component.RecipeCodecConversion.Access.FIELD;
import static dev.velriza.kubegroovy.recipe.component.RecipeCodecConversion.Access.METHOD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RecipeComponentWithCodecTest {
    /**
     * Binary name of this class; nested types are reached by appending "$Name".
     */
    private static final String SELF = RecipeComponentWithCodecTest.class.getName();

    public record ForeignPoint(int left, int top) {
        public static final Codec<ForeignPoint> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("left").forGetter(ForeignPoint::left),
                Codec.INT.fieldOf("top").forGetter(ForeignPoint::top)
        ).apply(i, ForeignPoint::new));
    }

    public record ForeignPoint3(int left, int top, int depth) {
        /**
         * Its codec decodes a bare int into depth alone, while the conversion below maps x and y
         * to left and top; that mismatch is expected to be rejected.
         */
        public static final Codec<ForeignPoint3> CODEC = Codec.INT.xmap(d -> new ForeignPoint3(0, 0, d), ForeignPoint3::depth);
    }

    /**
     * Not static, so referencing it must fail with "must be static".
     */
    public final Codec<Point> instanceCodec = Point.CODEC;
    /**
     * Static but not a codec, so referencing it must fail with "must declare a Codec or MapCodec".
     */
    public static final String NOT_A_CODEC = "x";

    private static JsonElement json(String text) {
        // Turns single quotes into double quotes so that JSON can be written inside Java strings;
        // a literal single quote therefore cannot appear in a value.
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    private static RecipeComponentWithCodec<Point> decode(String codec, String conversion) {
        var component = RecipeSchemaStorage.COMPONENT_CODEC.parse(JsonOps.INSTANCE,
                json("{'type':'with_codec','component':{'type':'test:point','max':5},'codec':" + codec + conversion + "}")).getOrThrow();
        return assertInstanceOf(RecipeComponentWithCodec.class, component);
    }

    private static String error(String codec, String conversion) {
        return RecipeSchemaStorage.COMPONENT_CODEC.parse(JsonOps.INSTANCE,
                json("{'type':'with_codec','component':{'type':'test:point'},'codec':" + codec + conversion + "}")).error().orElseThrow().message();
    }

    @Test
    void withCodecUsesReferencedCodec() {
        var component = decode("'" + Point.class.getName() + "'", "");
        // The parent component survives decoding with its max of 5.
        assertEquals(new PointComponent(5), component.parent());
        assertEquals(new Point(1, 2), component.codec().parse(JsonOps.INSTANCE, json("{'x':1,'y':2}")).getOrThrow());
        assertEquals(json("{'x':3,'y':4}"), component.codec().encodeStart(JsonOps.INSTANCE, new Point(3, 4)).getOrThrow());
    }

    @Test
    void withCodecConvertsForeignRecord() {
        var component = decode("{'class':'" + SELF + "$ForeignPoint'}",
                ",'conversion':{'class':'" + SELF + "$ForeignPoint','properties':{'x':'left','y':{'method':'top'}}}");
        assertEquals(new Point(1, 2), component.codec().parse(JsonOps.INSTANCE, json("{'left':1,'top':2}")).getOrThrow());
        assertEquals(json("{'left':3,'top':4}"), component.codec().encodeStart(JsonOps.INSTANCE, new Point(3, 4)).getOrThrow());
    }

    @Test
    void badReferencesAndConversionsAreErrors() {
        // Each bad reference is expected as a codec error whose message names the cause, not as a
        // thrown exception.
        assertTrue(error("'" + SELF + "$Missing'", "").contains("ClassNotFoundException"));
        assertTrue(error("{'class':'" + SELF + "','field':'NOPE'}", "").contains("NoSuchFieldException"));
        assertTrue(error("{'class':'" + SELF + "','field':'instanceCodec'}", "").contains("must be static"));
        assertTrue(error("{'class':'" + SELF + "','field':'NOT_A_CODEC'}", "").contains("must declare a Codec or MapCodec"));
        assertTrue(error("{'class':'" + SELF + "$ForeignPoint3'}", ",'conversion':{'class':'" + SELF + "$ForeignPoint3','properties':{'x':'left','y':'top'}}")
                .contains("Constructors must consume the same mapped properties"));
    }

    @Test
    void conversionPropertyTakesStringOrOneOfFieldAndMethod() {
        var codec = RecipeCodecConversion.Property.CODEC;
        // A bare string means AUTO access; an object chooses FIELD or METHOD by its single key.
        assertEquals(new RecipeCodecConversion.Property("a", AUTO), codec.parse(JsonOps.INSTANCE, json("'a'")).getOrThrow());
        assertEquals(new RecipeCodecConversion.Property("f", FIELD), codec.parse(JsonOps.INSTANCE, json("{'field':'f'}")).getOrThrow());
        assertEquals(new RecipeCodecConversion.Property("m", METHOD), codec.parse(JsonOps.INSTANCE, json("{'method':'m'}")).getOrThrow());
        // Both keys together and no key at all are rejected with the same message.
        for (var both : new String[]{"{'field':'f','method':'m'}", "{}"}) {
            assertTrue(codec.parse(JsonOps.INSTANCE, json(both)).error().orElseThrow().message().contains("exactly one of field or method"));
        }
    }
}
