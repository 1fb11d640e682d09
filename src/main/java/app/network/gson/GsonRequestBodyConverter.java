/*
 * Turns an object into a request body typed application/json; charset=UTF-8. h writes the object
 * through the type adapter into an in-memory buffer via a UTF-8 writer, then takes the buffered
 * bytes as the body content.
 */
package app.network.gson;

import H5.F_2;
import H5.c_2;
import H5.y_2;

import P4.g1_2;

import U5.f_2;
import U5.i_2;

import W5.l_2;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import s4.C_2;
import s4.n_2;

public final class GsonRequestBodyConverter implements l_2 {
    public static final y_2 mediaType;
    public final n_2 gson;
    public final C_2 typeAdapter;

    static {
        Pattern pattern = y_2.d;
        mediaType = c_2.f("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(n_2 gson, C_2 typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final Object h(Object obj) {
        f_2 buffer = new f_2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new g1_2(buffer, 1), StandardCharsets.UTF_8);
        A4.c_2 writer = this.gson.i(outputStreamWriter);
        this.typeAdapter.b(writer, obj);
        // The writer must be closed before the buffer is read, because OutputStreamWriter holds
        // encoded characters until it is flushed; reading earlier could give a truncated body.
        writer.close();
        i_2 content = buffer.H(buffer.b);
        n5.i_2.e(content, "content");
        return new F_2(mediaType, content);
    }
}
