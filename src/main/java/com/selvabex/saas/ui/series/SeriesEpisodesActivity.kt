/*
 * Shows one series: a header with title, poster, backdrop, meta line, plot and cast, above an
 * episode list filtered by season tabs. onCreate reads the series id and title from the intent,
 * wires the views, the adapter and the tab listener, then starts the loading helpers in
 * lifecycleScope, which is cancelled when the activity is destroyed. loadSeriesDetails looks up
 * the stored series on the IO dispatcher, then fills the header views. allEpisodes holds every
 * season, and showSeason narrows it to one season for the adapter.
 */
package com.selvabex.saas.ui.series

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import app.login.ActivityMemberInjector
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import okhttp3.OkHttpClient as HttpClient
import app.series.ContentAdapter
import app.series.collectFavoritesOnStart
import app.series.SeriesActivityHolder
import app.series.SeriesClickListener
import app.series.refreshAdapter
import app.series.findSeries
import app.series.loadSeries
import app.core.ClickCallback
import dao.SeriesDao
import app.storage.ContextHolder
import app.watchhistory.FavoritesRepository
import app.watchhistory.WatchHistoryRepository
import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.data.db.entities.SeriesEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SeriesEpisodesActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /** Set by ActivityMemberInjector kind 4, registered below, when it fills the fields. */
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 4))
    }

    override fun generatedComponent(): Any = hilt.ActivityComponentManager(this).generatedComponent()

    @Inject
    lateinit var storage: ContextHolder
    @Inject
    lateinit var dao: SeriesDao
    @Inject
    lateinit var favorites: FavoritesRepository
    @Inject
    lateinit var history: WatchHistoryRepository
    @Inject
    lateinit var http: HttpClient
    /**
     * These views and the adapter are assigned only in onCreate after the id check, so reading
     * them before that throws.
     */
    lateinit var episodes: RecyclerView
    lateinit var seasonTabs: TabLayout
    lateinit var adapter: ContentAdapter

    val gson = Gson()
    /**
     * Starts empty, so showSeason submits an empty list until this is assigned.
     */
    var allEpisodes: List<XtreamEpisodeDto> = emptyList()
    lateinit var seriesId: String

    // ===== Lifecycle =====

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.selvabex.saas.R.layout.activity_series_episodes)

        // A missing extra becomes an empty string, which the blank check below rejects.
        this.seriesId = intent.getStringExtra("series_id") ?: ""
        val title = intent.getStringExtra("title") ?: ""

        // The return is needed: it stops the view wiring and loading from running for an activity
        // that is already finishing.
        if (seriesId.isBlank()) {
            finish()
            return
        }

        requireViewById<ImageButton>(com.selvabex.saas.R.id.btnBack).setOnClickListener(SeriesClickListener(this, 0))
        requireViewById<MaterialButton>(com.selvabex.saas.R.id.btnFavorite).setOnClickListener(SeriesClickListener(this, 1))
        lifecycleScope.launch {
            collectFavoritesOnStart(this@SeriesEpisodesActivity)
        }

        episodes = requireViewById(com.selvabex.saas.R.id.episodeRecycler)
        seasonTabs = requireViewById(com.selvabex.saas.R.id.seasonTabs)

        episodes.layoutManager = LinearLayoutManager(this)
        adapter = ContentAdapter(
            ClickCallback(this, 1)
        )
        episodes.adapter = adapter

        // The listener receives the activity itself, so a tab selection can reach showSeason and
        // the shared fields.
        val tabListener = SeriesActivityHolder(this)
        seasonTabs.addOnTabSelectedListener(tabListener)

        lifecycleScope.launch {
            loadSeries(this@SeriesEpisodesActivity, title)
        }
    }

    /** Back from the player: the episodes' watch progress is read again. */
    override fun onResume() {
        super.onResume()
        if (::adapter.isInitialized) lifecycleScope.launch { refreshAdapter(this@SeriesEpisodesActivity) }
    }

    /**
     * Example: with episodes in seasons 1, 1 and 2, showSeason(2) submits one item, and a season
     * number with no episodes clears the list.
     */
    fun showSeason(season: Int) {
        val seasonEpisodes = allEpisodes.filter { it.season == season }
        adapter.submitList(seasonEpisodes)
    }

    companion object {

        /**
         * Touches views after the lookup, and withContext resumes on the caller's dispatcher, so
         * it must be called from the main thread.
         */
        @JvmStatic @JvmName("bindSeriesDetails")
        suspend fun loadSeriesDetails(
            activity: SeriesEpisodesActivity,
            seriesId: String,
            fallbackTitle: String) {

            // The lookup may yield null, so every field read below is null-safe and falls back to
            // the title argument or hides its view.
            val entity: SeriesEntity? = withContext(Dispatchers.IO) {
            findSeries(activity, seriesId)
            }

            val hdTitle = activity.requireViewById<android.widget.TextView>(com.selvabex.saas.R.id.heroTitle)
            // A blank stored title counts as missing, so fallbackTitle is shown instead.
            hdTitle.setText(entity?.title?.takeIf { it.isNotBlank() } ?: fallbackTitle)

            val image = activity.requireViewById<ImageView>(com.selvabex.saas.R.id.ImgDetailPoster)
            Glide.with(activity.applicationContext).load(entity?.icon).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .placeholder(android.R.color.darker_gray).into(image)

            val backdrop = activity.requireViewById<ImageView>(com.selvabex.saas.R.id.heroBackdrop)
            // The chain falls through only on null, so a blank backdrop string is still chosen
            // over iconBig and icon.
            val backdropUrl = entity?.backdrop ?: entity?.iconBig ?: entity?.icon
            Glide.with(activity.applicationContext).load(backdropUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(backdrop)

            // Meta line: genre · director · release
            val metaParts = buildString {
                entity?.genre?.takeIf { it.isNotBlank() }?.let { append(it) }
                // The separator goes in only when text is already present: genre "Drama" plus a
                // director gives "Drama  ·  Dir. <name>", while a lone release date appears with
                // no separator.
                entity?.director?.takeIf { it.isNotBlank() }?.let { if (isNotEmpty()) append("  ·  "); append("Dir. $it") }
                entity?.releaseDate?.takeIf { it.isNotBlank() }?.let { if (isNotEmpty()) append("  ·  "); append(it) }
            }
            activity.requireViewById<android.widget.TextView>(com.selvabex.saas.R.id.heroMeta).apply {
                // When every part is missing, the meta line is removed from the layout (GONE), not
                // left as blank space.
                visibility = if (metaParts.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                text = metaParts
            }

            // Plot summary
            val plot = entity?.plot?.takeIf { it.isNotBlank() }
            activity.requireViewById<android.widget.TextView>(com.selvabex.saas.R.id.detailPlot).apply {
                visibility = if (plot != null) android.view.View.VISIBLE else android.view.View.GONE
                text = plot
            }

            activity.showCast(entity?.cast)
        }

        /**
         * Returns the value of the first key, in the order given, that holds a non-blank string.
         * For example, with {"a":"", "b":"x"} and keys a, b it returns "x", and it returns null
         * for null content or when no key qualifies.
         */
        @JvmStatic @JvmName("infoString")
        fun firstNonBlankString(content: JsonObject?, vararg keys: String): String? {
            if (content == null) return null
            for (key in keys) {
                // A key that is absent gives null here and is skipped.
                val element = content.get(key)
                if (element != null && !element.isJsonNull) {
                    // Objects and arrays cannot be read as a string; such keys are skipped
                    val value = runCatching { element.asString }.getOrNull()?.takeIf { it.isNotBlank() }
                    if (value != null) return value
                }
            }
            return null
        }
    }

    /**
     * The label and the cast text are shown or hidden together, so the label never appears without
     * any cast.
     */
    fun showCast(cast: String?) {
        val hasData = !cast.isNullOrBlank()
        requireViewById<android.view.View>(com.selvabex.saas.R.id.detailCastLabel).apply {
            visibility = if (hasData) android.view.View.VISIBLE else android.view.View.GONE
        }
        requireViewById<android.widget.TextView>(com.selvabex.saas.R.id.detailCast).apply {
            visibility = if (hasData) android.view.View.VISIBLE else android.view.View.GONE
            text = cast
        }
    }
}
