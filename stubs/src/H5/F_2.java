// Stub: okhttp3's RequestBody of (MediaType, ByteString) under its shrunk name, handing on to RequestBody.create
package H5;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class F_2 extends RequestBody {
    private final RequestBody body;

    public F_2(y_2 type, U5.i_2 content) {
        this.body = RequestBody.create(content.a, type.type);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
