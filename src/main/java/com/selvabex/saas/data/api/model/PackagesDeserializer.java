/*
 * Turns either a bare JSON array or an object holding a packages array into a PackagesResponse,
 * deserializing each element as a LivePackage. Every other shape, including null and JsonNull,
 * yields the same fallback response built with (null, 1, null).
 */
package com.selvabex.saas.data.api.model;

import adapters.TreeContext;

import lists.CollectionsSizes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import gson.JsonArray;
import gson.JsonDeserializationContext;
import gson.JsonDeserializer;
import gson.JsonElement;
import gson.JsonNull;
import gson.JsonObject;

import bind.TreeTypeAdapter;

import reflect.TypeToken;

public final class PackagesDeserializer implements JsonDeserializer {
    @Override // gson.JsonDeserializer
    public final PackagesResponse deserialize(JsonElement el, Type type, JsonDeserializationContext ctx) {
        JsonArray arr;
        Intrinsics.checkNotNullParameter(ctx, "context");
        if (el == null || (el instanceof JsonNull)) {
            return new PackagesResponse(null, 1, null);
        }
        if (el instanceof JsonArray) {
            arr = el.getAsJsonArray();
        } else if (el instanceof JsonObject) {
            JsonElement p = el.getAsJsonObject().get("packages");
            // An object whose packages key is missing or not an array is treated like any other
            // unusable input.
            if (p == null || !(p instanceof JsonArray)) {
                return new PackagesResponse(null, 1, null);
            }
            arr = p.getAsJsonArray();
        } else {
            return new PackagesResponse(null, 1, null);
        }
        Iterable iterable = arr.elements;
        // The list is presized from the array and filled in element order, so output index i
        // matches input index i.
        ArrayList out = new ArrayList(CollectionsSizes.collectionSizeOrDefault(arr));
        Iterator it = ((ArrayList) iterable).iterator();
        while (it.hasNext()) {
            JsonElement item = (JsonElement) it.next();
            // Gson is reached by casting the context to TreeContext and its owner to
            // TreeTypeAdapter, so any other context implementation fails with ClassCastException.
            LivePackage o = (LivePackage) ((TreeTypeAdapter) ((TreeContext) ctx).owner).gson.fromJson(item, new TypeToken(LivePackage.class));
            out.add(o);
        }
        return new PackagesResponse(out);
    }
}
