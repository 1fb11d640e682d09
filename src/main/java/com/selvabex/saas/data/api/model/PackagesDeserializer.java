/*
 * Turns either a bare JSON array or an object holding a packages array into a PackagesResponse,
 * deserializing each element as a LivePackage. Every other shape, including null and JsonNull,
 * yields the same fallback response, the one with an empty list.
 */
package com.selvabex.saas.data.api.model;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class PackagesDeserializer implements JsonDeserializer {
    @Override // gson.JsonDeserializer
    public final PackagesResponse deserialize(JsonElement el, Type type, JsonDeserializationContext ctx) {
        JsonArray arr;
        Intrinsics.checkNotNullParameter(ctx, "context");
        if (el == null || (el instanceof JsonNull)) {
            return new PackagesResponse();
        }
        if (el instanceof JsonArray) {
            arr = el.getAsJsonArray();
        } else if (el instanceof JsonObject) {
            JsonElement p = el.getAsJsonObject().get("packages");
            // An object whose packages key is missing or not an array is treated like any other
            // unusable input.
            if (p == null || !(p instanceof JsonArray)) {
                return new PackagesResponse();
            }
            arr = p.getAsJsonArray();
        } else {
            return new PackagesResponse();
        }
        // The list is presized from the array and filled in element order, so output index i
        // matches input index i.
        ArrayList out = new ArrayList(CollectionsKt.collectionSizeOrDefault(arr, 10));
        Iterator it = arr.iterator();
        while (it.hasNext()) {
            JsonElement item = (JsonElement) it.next();
            LivePackage o = (LivePackage) ctx.deserialize(item, LivePackage.class);
            out.add(o);
        }
        return new PackagesResponse(out);
    }
}
