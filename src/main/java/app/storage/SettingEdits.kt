/*
 * The DataStore edits the settings jobs hand to the store (the settings package jobs): each returns a
 * transform that writes one setting of Snapshot. textUpdate sets the parental PIN ("" turns the
 * lock off), saveValue the live video fit, and the three switches hide adult content, DNS over
 * HTTPS and run on startup.
 */
package app.storage

import androidx.datastore.preferences.core.MutablePreferences

fun textUpdate(pin: String): suspend (MutablePreferences) -> Unit = { it[PrefKeys.parentalPinKey] = pin }

fun saveValue(fit: String): suspend (MutablePreferences) -> Unit = { it[PrefKeys.liveVideoFitKey] = fit }

fun resetState(enabled: Boolean): suspend (MutablePreferences) -> Unit = { it[PrefKeys.hideAdultKey] = enabled }

fun syncState(enabled: Boolean): suspend (MutablePreferences) -> Unit = { it[PrefKeys.dohEnabledKey] = enabled }

fun exportState(enabled: Boolean): suspend (MutablePreferences) -> Unit = { it[PrefKeys.runOnStartupKey] = enabled }
