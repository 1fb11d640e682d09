// Stub: okhttp3.MediaType's companion under its shrunk name; f = MediaType.get(String)
package H5;

import okhttp3.MediaType;

public final class c_2 {
    public static y_2 f(String value) {
        return new y_2(MediaType.get(value));
    }
}
