/*
 * Accepts only JSON objects, returning null for anything else, and hands objects to the owning
 * Gson instance to build a ServerInfo.
 */
package com.selvabex.saas.data.api.model;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ServerInfoDeserializer implements JsonDeserializer {
    @Override // gson.JsonDeserializer
    public final ServerInfo deserialize(JsonElement el, Type type, JsonDeserializationContext ctx) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        if (el == null || !(el instanceof JsonObject)) {
            return null;
        }
        return (ServerInfo) ctx.deserialize(el, ServerInfo.class);
    }
}
