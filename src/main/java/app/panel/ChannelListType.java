/*
 * Carries the generic type List of XtreamLiveChannelDto so Gson can decode arrays of live channels.
 */
package app.panel;

import com.selvabex.saas.data.api.model.XtreamLiveChannelDto;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ChannelListType extends TypeToken<List<? extends XtreamLiveChannelDto>> {}
