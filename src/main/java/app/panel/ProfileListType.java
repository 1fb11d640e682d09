/*
 * Carries the generic type List of XtreamAuthResponse so Gson can decode arrays of account profiles (XtreamAuthResponse).
 */
package app.panel;

import com.selvabex.saas.data.api.model.XtreamAuthResponse;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ProfileListType extends TypeToken<List<? extends XtreamAuthResponse>> {}
