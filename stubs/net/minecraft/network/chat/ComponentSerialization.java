// Stand-in for the game's component codec: {"text": string, "bold": optional boolean}.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

public class ComponentSerialization {
    public static final Codec<Component> CODEC = new Codec<>() {
        @Override
        public DataResult<Component> parse(JsonOps ops, JsonElement input) {
            // Any non-object input is treated as empty and refused, unlike the game's codec, which
            // also accepts plain strings and arrays.
            JsonObject o = input.isJsonObject() ? input.getAsJsonObject() : new JsonObject();
            JsonElement text = o.get("text");
            JsonElement bold = o.get("bold");
            if (!(text instanceof JsonPrimitive t && t.isString()) || bold != null && !(bold instanceof JsonPrimitive b && b.isBoolean())) {
                return new DataResult<>(null, "Not a component: " + input);
            }
            return new DataResult<>(new MutableComponent(text.getAsString(), bold == null ? null : bold.getAsBoolean()), null);
        }

        @Override
        public DataResult<JsonElement> encodeStart(JsonOps ops, Component input) {
            JsonObject o = new JsonObject();
            o.addProperty("text", input.getString());
            if (input instanceof MutableComponent m && m.bold() != null) {
                o.addProperty("bold", m.bold());
            }
            return new DataResult<>(o, null);
        }
    };
}
