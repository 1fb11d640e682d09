// Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: Document, a its key, b its fields.
package S3;

import com.google.gson.JsonObject;

public final class k {
    public final h_2 a;
    public final JsonObject b;

    public k(h_2 key, JsonObject fields) {
        this.a = key;
        this.b = fields;
    }
}
