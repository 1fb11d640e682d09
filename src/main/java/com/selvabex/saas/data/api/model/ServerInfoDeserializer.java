/*
 * Accepts only JSON objects, returning null for anything else, and hands objects to the owning
 * Gson instance to build a ServerInfo.
 */
package com.selvabex.saas.data.api.model;

import adapters.TreeContext;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import gson.JsonDeserializationContext;
import gson.JsonDeserializer;
import gson.JsonElement;
import gson.JsonObject;

import bind.TreeTypeAdapter;

import reflect.TypeToken;

public final class ServerInfoDeserializer implements JsonDeserializer {
    @Override // gson.JsonDeserializer
    public final ServerInfo deserialize(JsonElement el, Type type, JsonDeserializationContext ctx) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        if (el == null || !(el instanceof JsonObject)) {
            return null;
        }
        // Reaching Gson requires the context to be a TreeContext whose owner is a TreeTypeAdapter.
        return (ServerInfo) ((TreeTypeAdapter) ((TreeContext) ctx).owner).gson.fromJson(el, new TypeToken(ServerInfo.class));
    }
}
