/*
 * Converts Minecraft text components to and from Gson JSON through the game's component codec,
 * using the registry access held in QCompanionAPI.registryAccess. As a Gson serializer and
 * deserializer it forwards to the static fromJson and toJsonTree. Before decoding, fromJson passes
 * any object or array through fixBooleanStrings, which turns "true"/"false" strings under
 * style-flag keys into JSON booleans. Codec failures in either direction surface as
 * JsonParseException.
 */
package anar4732.quasar.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.serialization.JsonOps;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.chat.MutableComponent;

public class ComponentSerializer implements JsonSerializer<Component>, JsonDeserializer<Component> {
    /**
     * Only primitives under these keys are converted by fixBooleanStrings; primitives under any
     * other key in an object are copied unchanged, even when their text is "true".
     */
    private static final Set<String> BOOLEAN_FIELDS = Set.of("bold", "italic", "underlined", "strikethrough", "obfuscated", "interpret");

    @Override
    public Component deserialize(JsonElement input, Type type, JsonDeserializationContext context) throws JsonParseException {
        return fromJson(input);
    }

    @Override
    public JsonElement serialize(Component input, Type type, JsonSerializationContext context) {
        return toJsonTree(input);
    }

    public static MutableComponent fromJson(JsonElement element) {
        // A bare primitive, such as a plain string, goes to the codec as-is, while objects and
        // arrays are normalised first; decode errors are rethrown through getOrThrow as
        // JsonParseException.
        return (MutableComponent) ComponentSerialization.CODEC
                .parse(QCompanionAPI.registryAccess.createSerializationContext(JsonOps.INSTANCE), element.isJsonPrimitive() ? element : fixBooleanStrings(element))
                .getOrThrow(JsonParseException::new);
    }

    public static JsonElement toJsonTree(Component component) {
        // Encodes with the same registry-aware context as fromJson, so both directions depend on
        // registryAccess being set to match the components in use.
        return ComponentSerialization.CODEC
                .encodeStart(QCompanionAPI.registryAccess.createSerializationContext(JsonOps.INSTANCE), component)
                .getOrThrow(JsonParseException::new);
    }

    // Recursively turns "true"/"false" strings (any case) of boolean fields into JSON booleans; untouched subtrees are returned as-is.
    private static JsonElement fixBooleanStrings(JsonElement element) {
        // First pass checks only direct children: a nested object or array, or a "true"/"false"
        // string, marks the element for rebuilding. Otherwise the same instance is returned, so
        // {"text":"a"} comes back untouched while {"text":"a","extra":[]} is rebuilt.
        boolean needsProcessing = false;

        if (!element.isJsonPrimitive()) {
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    if (mightContainBooleanString(entry.getValue())) {
                        needsProcessing = true;
                        break;
                    }
                }
            } else if (element.isJsonArray()) {
                for (JsonElement e : element.getAsJsonArray()) {
                    if (mightContainBooleanString(e)) {
                        needsProcessing = true;
                        break;
                    }
                }
            }

            if (!needsProcessing) {
                return element;
            }
        }

        // Reached for a top-level primitive or for a primitive under a boolean key: "TRUE" becomes
        // true and "False" becomes false, while other strings, numbers and booleans are kept.
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isString()) {
                String strValue = primitive.getAsString();
                if ("true".equalsIgnoreCase(strValue)) {
                    return new JsonPrimitive(true);
                } else if ("false".equalsIgnoreCase(strValue)) {
                    return new JsonPrimitive(false);
                }
            }
            return primitive;
        } else if (element.isJsonObject()) {
            JsonObject newObj = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                // Example: {"text":"true","bold":"TRUE"} gives "text" still the string "true",
                // because it is not a boolean field, and "bold" the boolean true.
                newObj.add(entry.getKey(), value.isJsonPrimitive() && !BOOLEAN_FIELDS.contains(entry.getKey()) ? value : fixBooleanStrings(value));
            }
            return newObj;
        } else if (element.isJsonArray()) {
            JsonArray newArr = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                // Array primitives are never converted; only nested objects and arrays recurse, so
                // ["true"] keeps its string.
                newArr.add(e.isJsonPrimitive() ? e : fixBooleanStrings(e));
            }
            return newArr;
        }
        return element;
    }

    /**
     * Returns true for any object or array without looking inside it. It returns false for JSON
     * null, numbers, booleans and any string other than "true"/"false" in any case.
     */
    private static boolean mightContainBooleanString(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
        }

        if (element.isJsonObject() || element.isJsonArray()) {
            return true;
        }

        return false;
    }
}
