/*
 * Builds converters for a given Type, each using the type adapter that gson returns for that type.
 * requestBodyConverter gives a GsonRequestBodyConverter, responseBodyConverter a GsonResponseBodyConverter, each with the same
 * gson and that adapter.
 */
package app.network.gson;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonResponseBodyConverter;

import retrofit2.Converter;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
