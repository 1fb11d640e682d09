/*
 * Stand-in for Cloud Firestore (not served) under the shrunk name the app uses: DocumentSnapshot.
 * b is the key, c the document (null when there is none); a is getString, b(Class, String) is
 * get(field, Class).
 */
package N3;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class h_2 {
    public final FirebaseFirestore a;
    public final S3.h_2 b;
    public final S3.k c;

    public h_2(FirebaseFirestore firestore, S3.h_2 key, S3.k document, boolean fromCache, boolean hasPendingWrites) {
        this.a = firestore;
        this.b = key;
        this.c = document;
    }

    public final String a(String field) {
        JsonElement value = value(field);
        return value == null ? null : value.getAsString();
    }

    public final Object b(Class type, String field) {
        JsonElement value = value(field);
        return value == null ? null : new Gson().fromJson(value, type);
    }

    private JsonElement value(String field) {
        JsonElement value = c == null ? null : c.b.get(field);
        return value == null || value.isJsonNull() ? null : value;
    }
}
