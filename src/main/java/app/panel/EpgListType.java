/*
 * Carries the generic type List of XtreamEpgEntryDto so Gson can decode arrays of EPG entries.
 */
package app.panel;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class EpgListType extends TypeToken<List<? extends XtreamEpgEntryDto>> {}
