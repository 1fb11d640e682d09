// Stub: the response-body converter Retrofit's Gson converter makes (R8-merged class, kind 7): reads the body through the type adapter
package U1;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class f_2 implements W5.l_2 {
    public final int kind;
    public final s4.n_2 gson;
    public final s4.C_2 adapter;

    public f_2(int kind, s4.n_2 gson, s4.C_2 adapter) {
        this.kind = kind;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object h(Object value) throws IOException {
        try (ResponseBody body = (ResponseBody) value) {
            return adapter.adapter.read(gson.gson.newJsonReader(body.charStream()));
        }
    }
}
