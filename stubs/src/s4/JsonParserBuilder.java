/*
 * Library name: shrunk name of com.google.gson.GsonBuilder as the app's Gson binding uses it: mode 1
 * is Gson's lenient strictness (GsonBuilder.setLenient); create hands on to the real builder.
 */
package s4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class JsonParserBuilder {
    public int mode;

    public Gson create() {
        GsonBuilder builder = new GsonBuilder();
        if (mode == 1) {
            builder.setLenient();
        }
        return builder.create();
    }
}
