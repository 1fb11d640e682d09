/*
 * Carries the generic type List of MovieCategoryDto so Gson can decode arrays of movie and series categories.
 */
package app.panel;

import com.selvabex.saas.data.api.model.MovieCategoryDto;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CategoryListType extends TypeToken<List<? extends MovieCategoryDto>> {}
