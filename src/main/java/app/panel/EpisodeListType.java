/*
 * Carries the generic type List of XtreamEpisodeDto so Gson can decode arrays of series episodes.
 */
package app.panel;

import com.selvabex.saas.data.api.model.XtreamEpisodeDto;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class EpisodeListType extends TypeToken<List<? extends XtreamEpisodeDto>> {}
