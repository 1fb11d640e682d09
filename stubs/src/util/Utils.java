/*
 * Language layer: a holder of two library functions under a readable name: closeFinally =
 * kotlin.io.CloseableKt.closeFinally, parseJsonObject = Gson's JsonParser.parseString. Hands on
 * to the real functions.
 */
package util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Utils {
    private Utils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static JsonElement parseJsonObject(String json) {
        return JsonParser.parseString(json);
    }
}
