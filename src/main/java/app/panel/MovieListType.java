/*
 * Carries the generic type List of MovieDto so Gson can decode movie arrays.
 */
package app.panel;

import com.selvabex.saas.data.api.model.MovieDto;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class MovieListType extends TypeToken<List<? extends MovieDto>> {}
