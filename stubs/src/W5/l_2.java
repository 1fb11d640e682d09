// Stub: retrofit2.Converter under its shrunk name; h = convert
package W5;

import java.io.IOException;

import retrofit2.Converter;

@SuppressWarnings("rawtypes")
public interface l_2 extends Converter {
    Object h(Object value) throws IOException;

    @Override
    default Object convert(Object value) throws IOException {
        return h(value);
    }
}
