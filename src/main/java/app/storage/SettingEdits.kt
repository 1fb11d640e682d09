/*
 * The DataStore edits the settings jobs hand to the store (the settings package jobs): each returns a
 * transform that writes one setting of Snapshot. setParentalPin sets the parental PIN ("" turns the
 * lock off), setLiveVideoFit the live video fit, and the three switches hide adult content, DNS over
 * HTTPS and run on startup.
 */
package app.storage

import androidx.datastore.preferences.core.MutablePreferences

fun setParentalPin(pin: String): suspend (MutablePreferences) -> Unit = { it[PrefKeys.parentalPinKey] = pin }

fun setLiveVideoFit(fit: String): suspend (MutablePreferences) -> Unit = { it[PrefKeys.liveVideoFitKey] = fit }

fun setHideAdult(enabled: Boolean): suspend (MutablePreferences) -> Unit = { it[PrefKeys.hideAdultKey] = enabled }

fun setDohEnabled(enabled: Boolean): suspend (MutablePreferences) -> Unit = { it[PrefKeys.dohEnabledKey] = enabled }

fun setRunOnStartup(enabled: Boolean): suspend (MutablePreferences) -> Unit = { it[PrefKeys.runOnStartupKey] = enabled }
