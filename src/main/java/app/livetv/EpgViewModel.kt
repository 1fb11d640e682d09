/*
 * Holds the live TV category lists and EPG listings for the screen. On construction it publishes
 * the locally stored categories, then syncs up to three times until some arrive. If no category is
 * chosen yet, it then selects the first one. The Room-observed live table (in channel-number order)
 * is combined with the selected id and the in-memory category list to give the visible list. Now/next programme state, a per-channel listing cache and a raw listings
 * flow are written by extension functions in the same package.
 */
package app.livetv

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.LiveQueryCallable
import app.movies.repository.HistoryRepository
import app.panel.PanelApi2
import app.storage.ContextHolder
import app.watchhistory.FavoritesRepository
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class EpgViewModel(
    val repo: HistoryRepository,
    val xtream: PanelApi2,
    val storage: ContextHolder,
    @JvmField val favorites: FavoritesRepository
) : ViewModel() {

    @JvmField val favoriteIds = favorites.favoriteIds

    @JvmField val selectedCategoryId = MutableStateFlow<Long?>(null)

    private val categories = MutableStateFlow<List<LiveCategoryEntity>>(emptyList())
    val categoriesStream = categories;

    /**
     * Refreshes from the repository and replaces the in-memory list only on success; on failure
     * the previous list stays.
     */
    suspend fun loadLiveCategories() {
        val result = repo.refreshCategories()
        if (result.isSuccess) {
            categories.value = repo.loadCategories()
        }
    }

    /**
     * Every channel, re-emitted whenever live_table changes, in the query's viewOrder order. Eager
     * sharing starts collecting at once and shows an empty list until the first query completes.
     */
    val channels: StateFlow<List<LiveChannelEntity>> =
        CoroutinesRoom.createFlow(
            repo.dao.database,
            false,
            arrayOf("live_table"),
            LiveQueryCallable(repo.dao, RoomSQLiteQuery.acquire("SELECT * FROM live_table ORDER BY viewOrder ASC", 0), 1)
        )
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Matches the selected id against each category id parsed as a Long. The result is null while
     * nothing is selected or nothing matches, so a non-numeric id never matches.
     */
    @JvmField val selectedCategory: StateFlow<Long?> =
        selectedCategoryId
            .combine(categoriesStream) { id, categories ->
                categories.find { it.id.toLongOrNull() == id }?.let { id }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val categoryChannels: StateFlow<List<LiveChannelEntity>> =
        combine( channels, selectedCategoryId, categoriesStream) { allChannels, id, categories ->
                val selected = categories.find { it.id?.toLongOrNull() == id }
                // With no selection, or no category whose id parses to it, no row is shown.
                if (selected == null) emptyList()
                else allChannels.filter { it.categoryId == id }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    data class NowNext(@JvmField val now: XtreamEpgEntryDto?, @JvmField val next: XtreamEpgEntryDto?)

    @JvmField val nowNext = MutableStateFlow(NowNext(null, null))
    val nowNextFlow = nowNext

    companion object {
        /**
         * Entries with a missing or non-positive start are dropped. The latest one already started
         * is now, and the earliest one still ahead is next. Example: starts 100, 200 and 300 with
         * the clock at 250 give now=200 and next=300. Only start times are compared.
         */
        @JvmStatic
        fun nowNextOf(list: List<XtreamEpgEntryDto>): NowNext {
            val nowTs = System.currentTimeMillis() / 1000
            val sorted = list.filter { (it.startTimestamp ?: 0) > 0 }.sortedBy { it.startTimestamp }
            val now = sorted.lastOrNull { (it.startTimestamp ?: 0) <= nowTs }
            val next = sorted.firstOrNull { (it.startTimestamp ?: 0) > nowTs }
            return NowNext(now, next)
        }

        /**
         * Titles are read as Base64-encoded UTF-8. If decoding throws, the raw title comes back,
         * and a null entry or title yields an empty string.
         */
        @JvmStatic
        fun decodeTitle(dto: XtreamEpgEntryDto?): String {
            val raw = dto?.title ?: return ""
            return try {
                String(Base64.decode(raw, Base64.DEFAULT), Charsets.UTF_8)
            } catch (t: Throwable) { raw }
        }
    }

    /**
     * Keyed by channel id; each entry holds a channel's listings with their fetch time in
     * milliseconds.
     */
    @JvmField val epgCache = ConcurrentHashMap<Long, CachedListings>()
    /**
     * 5 × 60 × 1000 = 300,000 ms, i.e. five minutes.
     */
    @JvmField val cacheTtlMillis = 5 * 60 * 1000L

    @JvmField val listingsState = MutableStateFlow(emptyList<XtreamEpgEntryDto>())
    private val listingsStream = listingsState

    @JvmField var pollingJob: Job? = null

    @JvmField var refreshJob: Job? = null

    init {
        // Local categories are published before the network sync so the UI has data early. The
        // default selection runs only after polling, uses whatever list that left, and never
        // replaces a selection already made.
        viewModelScope.launch {
            categories.value = repo.loadCategories()
            pollUntilLoaded()

            if (selectedCategoryId.value == null) {
                categories.value.firstOrNull()?.id?.toLongOrNull()?.let {
                    selectedCategoryId.value = it
                }
            }
        }
    }

    /** Syncs the live catalogue again; the channel list follows through live_table. */
    suspend fun refreshChannels() {
        if (repo.syncCategories().isSuccess) {
            categories.value = repo.loadCategories()
        }
    }

    // Up to three sync attempts with growing pauses until categories arrive.
    suspend fun pollUntilLoaded() {
        // The first attempt calls syncCategories and later ones call refreshCategories. Pauses are
        // 2 s after the first and 4 s after the second, with none after the third, so the longest
        // wait is 6 s. It returns as soon as the list is non-empty, even when that list came from
        // the earlier local load.
        repeat(3) { i ->
            val result = if (i == 0) repo.syncCategories() else repo.refreshCategories()
            if (result.isSuccess) {
                categories.value = repo.loadCategories()
            }
            if (categories.value.isNotEmpty()) return
            if (i < 2) delay(2000L * (i + 1))
        }
    }
}
