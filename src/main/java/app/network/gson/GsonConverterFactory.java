/*
 * Builds converters for a given Type, each using the type adapter that gson returns for that type.
 * Method a returns a GsonRequestBodyConverter, and method b returns an f_2 built with 7, the same
 * gson and that adapter.
 */
package app.network.gson;

import retrofit2.Retrofit;

import U1.f_2;

import W5.k;
import W5.l_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import s4.n_2;

public final class GsonConverterFactory extends k {
    public final n_2 gson;

    public GsonConverterFactory(n_2 gson) {
        this.gson = gson;
    }

    @Override
    public final l_2 a(Type type) {
        return new GsonRequestBodyConverter(this.gson, this.gson.g(new z4.a_2<>(type)));
    }

    @Override
    public final l_2 b(Type type, Annotation[] annotations, Retrofit context) {
        return new f_2(7, this.gson, this.gson.g(new z4.a_2<>(type)));
    }
}
