// Stub: com.google.gson.Gson under its shrunk name, wrapping a real Gson; g = getAdapter(TypeToken), i = newJsonWriter(Writer)
package s4;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public final class n_2 {
    public final Gson gson;

    public n_2(Gson gson) {
        this.gson = gson;
    }

    public C_2 g(z4.a_2<?> token) {
        return new C_2(gson.getAdapter(token.token));
    }

    public A4.c_2 i(Writer writer) {
        try {
            return new A4.c_2(gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
