/*
 * Reduces a JSON value to a single string: primitives pass through as text, objects yield their
 * first non-empty primitive field, and anything else becomes null.
 */
package com.selvabex.saas.data.api.model;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Type;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class OsdDeserializer implements JsonDeserializer {
    @Override // gson.JsonDeserializer
    public final String deserialize(JsonElement el, Type type, JsonDeserializationContext ctx) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        if (el == null || (el instanceof JsonNull)) {
            return null;
        }
        if (el instanceof JsonPrimitive) {
            return el.getAsString();
        }
        // Arrays reach this check and map to null.
        if (!(el instanceof JsonObject)) {
            return null;
        }
        JsonObject obj = el.getAsJsonObject();
        // Fields are tried in the fixed order desc, title, img, so {"title":"A","desc":""} returns
        // "A" because the empty desc is skipped; non-primitive fields are skipped too.
        Iterator it = ArraysKt.asList(new String[]{"desc", "title", "img"}).iterator();
        while (it.hasNext()) {
            JsonElement field = obj.get((String) it.next());
            if (field != null && (field instanceof JsonPrimitive)) {
                String value = field.getAsString();
                Intrinsics.checkNotNull(value);
                if (value.length() > 0) {
                    return value;
                }
            }
        }
        return null;
    }
}
