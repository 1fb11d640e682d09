/*
 * Turns an object into a request body typed application/json; charset=UTF-8. convert writes the object
 * through the type adapter into an in-memory buffer via a UTF-8 writer, then takes the buffered
 * bytes as the body content.
 */
package app.network.gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.google.gson.stream.JsonWriter;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GsonRequestBodyConverter implements Converter<Object, RequestBody> {
    public static final MediaType mediaType;
    public final Gson gson;
    public final TypeAdapter typeAdapter;

    static {
        mediaType = MediaType.get("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final RequestBody convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter writer = this.gson.newJsonWriter(outputStreamWriter);
        this.typeAdapter.write(writer, obj);
        // The writer must be closed before the buffer is read, because OutputStreamWriter holds
        // encoded characters until it is flushed; reading earlier could give a truncated body.
        writer.close();
        ByteString content = buffer.readByteString();
        Intrinsics.checkNotNullParameter(content, "content");
        return RequestBody.create(mediaType, content);
    }
}
