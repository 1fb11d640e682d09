// Stub: com.google.gson.reflect.TypeToken made from a Type (TypeToken.get) under its shrunk name
package z4;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class a_2<T> {
    public final TypeToken<?> token;

    public a_2(Type type) {
        this.token = TypeToken.get(type);
    }
}
