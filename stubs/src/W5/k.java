// Stub: retrofit2.Converter.Factory under its shrunk name; a = requestBodyConverter, b = responseBodyConverter, handed on from the real factory methods
package W5;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class k extends Converter.Factory {
    public l_2 a(Type type) {
        return null;
    }

    public l_2 b(Type type, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter) a(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter) b(type, annotations, retrofit);
    }
}
