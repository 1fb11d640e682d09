// Stub: com.google.gson.TypeAdapter under its shrunk name, wrapping a real adapter; b = write
package s4;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.UncheckedIOException;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class C_2 {
    public final TypeAdapter adapter;

    public C_2(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    public void b(A4.c_2 writer, Object value) {
        try {
            adapter.write(writer.writer, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
