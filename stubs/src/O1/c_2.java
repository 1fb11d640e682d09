// Stub for Glide ByteBufferUtil under its shrunk name: toFile
package O1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class c_2 {
    public static void d(ByteBuffer buffer, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.getChannel().write(buffer);
        }
    }
}
