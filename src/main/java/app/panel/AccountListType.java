/*
 * Carries the generic type List of ServerInfo so Gson can decode arrays of the player_api accounts (ServerInfo).
 */
package app.panel;

import com.selvabex.saas.data.api.model.ServerInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class AccountListType extends TypeToken<List<? extends ServerInfo>> {}
