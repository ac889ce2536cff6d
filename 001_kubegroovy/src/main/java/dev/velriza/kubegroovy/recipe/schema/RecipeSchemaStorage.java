package dev.velriza.kubegroovy.recipe.schema;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import dev.velriza.kubegroovy.codec.KubeGroovyCodecs;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugins;
import dev.velriza.kubegroovy.recipe.component.RecipeComponent;
import dev.velriza.kubegroovy.recipe.component.RecipeComponentType;
import dev.velriza.kubegroovy.recipe.component.RecipeComponentTypeRegistry;
import dev.velriza.kubegroovy.recipe.component.RecipeComponentWithCodec;
import dev.velriza.kubegroovy.util.Lazy;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** The recipe schemas that plugins register, and the component types schemas are read with. */
public final class RecipeSchemaStorage {
    /** KubeGroovy's own component types and those of the plugins, by id. */
    public static final Lazy<Map<Identifier, RecipeComponentType<?>>> COMPONENT_TYPES = Lazy.map(map -> {
        map.put(RecipeComponentWithCodec.TYPE.location(), new RecipeComponentType<>(RecipeComponentWithCodec.TYPE, RecipeComponentWithCodec.MAP_CODEC));
        KubeGroovyPlugins.forEachPlugin((RecipeComponentTypeRegistry) type -> map.put(type.key().location(), type), KubeGroovyPlugin::registerRecipeComponentTypes);
    });

    /** A component as a map whose {@code type} names its component type, which reads the rest. */
    public static final Codec<RecipeComponent<?>> COMPONENT_CODEC = KubeGroovyCodecs.KubeGroovy_ID.<RecipeComponentType<?>>comapFlatMap(id -> {
        var type = COMPONENT_TYPES.get().get(id);
        return type != null ? DataResult.success(type) : DataResult.error(() -> "Unknown recipe component type: " + id);
    }, type -> type.key().location()).dispatch("type", component -> COMPONENT_TYPES.get().get(component.type().location()), RecipeComponentType::codec);

    public final Map<Identifier, RecipeSchemaType> schemaTypes = new LinkedHashMap<>();

    /** Holds the schemas every plugin registers. */
    public RecipeSchemaStorage() {
        KubeGroovyPlugins.forEachPlugin(this, KubeGroovyPlugin::registerRecipeSchemas);
    }

    public void register(Identifier id, RecipeSchema schema) {
        schemaTypes.put(id, new RecipeSchemaType(id, schema));
    }
}
