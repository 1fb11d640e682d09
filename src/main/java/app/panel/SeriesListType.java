/*
 * Carries the generic type List of SeriesDto so Gson can decode series arrays.
 */
package app.panel;

import com.selvabex.saas.data.api.model.SeriesDto;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class SeriesListType extends TypeToken<List<? extends SeriesDto>> {}
