/*
 * One channel's EPG listings in the view model's cache, with the time they were fetched (ms).
 */
package app.livetv

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto

class CachedListings(@JvmField val items: List<XtreamEpgEntryDto>, @JvmField val fetchedAtMillis: Long)
