// Stub: com.google.gson.stream.JsonWriter under its shrunk name, wrapping a real writer; only close
package A4;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class c_2 {
    public final JsonWriter writer;

    public c_2(JsonWriter writer) {
        this.writer = writer;
    }

    public void close() {
        try {
            writer.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
