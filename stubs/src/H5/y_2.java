// Stub: okhttp3.MediaType under its shrunk name, wrapping the real one; d = the type/subtype pattern the class parses with
package H5;

import java.util.regex.Pattern;

import okhttp3.MediaType;

public final class y_2 {
    public static final Pattern d = Pattern.compile("([^/;\\s]+)/([^/;\\s]+)");
    public final MediaType type;

    public y_2(MediaType type) {
        this.type = type;
    }
}
