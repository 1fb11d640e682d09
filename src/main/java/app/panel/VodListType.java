/*
 * Carries the generic type List of XtreamVodStreamDto so Gson can decode arrays of VOD streams.
 */
package app.panel;

import com.selvabex.saas.data.api.model.XtreamVodStreamDto;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class VodListType extends TypeToken<List<? extends XtreamVodStreamDto>> {}
