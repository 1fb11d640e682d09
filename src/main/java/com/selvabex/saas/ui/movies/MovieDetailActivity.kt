/*
 * Displays a movie's detail screen for the id passed in the launch intent. onCreate checks the id
 * and starts bindMovieEntity. That method fills the views from a locally found record or, when
 * none is found, hands off to fetchVodInfoDetails. fetchVodInfoDetails shows the intent fallbacks
 * first, then overwrites them with the panel response that fetchVodInfo returns through the
 * companion's movieCache, which every instance shares. The play and favorite buttons can be bound
 * more than once; each setOnClickListener replaces the previous listener, so the last binding
 * decides what a click does.
 */
package com.selvabex.saas.ui.movies

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dao.MovieDao
import com.selvabex.saas.R
import com.selvabex.saas.data.api.model.XtreamVodInfoResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import app.util.AppHelpers
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livetv.ClickHandler
import app.movies.detail.CategoryNameLoader
import app.movies.detail.FavoritesStarter
import app.movies.detail.InjectableActivity
import app.movies.detail.MovieFinder
import app.movies.detail.MovieInfoLoader
import app.movies.detail.PlayMovieClickListener
import app.movies.detail.VodInfoEntry
import app.panel.PanelApi2
import app.storage.ContextHolder
import watch.AccessGate
import app.watchhistory.FavoritesRepository
import app.watchhistory.WatchHistoryRepository

/**
 * Movie detail page.
 *
 * Shows VOD metadata: plot, cast, director, rating, genre, duration.
 * Data comes from the local movie record; when there is none, the
 * panel's VOD info is fetched and bound instead.
 *
 * Intent extras:
 *   movie_id     (required)
 *   movie_title  fallback title
 *   movie_poster fallback poster URL
 */
class MovieDetailActivity : InjectableActivity(0) {

    /**
     * Supplies serverConfig(), which both the local MovieFinder lookup and the panel request in
     * fetchVodInfo use.
     */
    @Inject lateinit var storage: ContextHolder
    @Inject lateinit var dao: MovieDao
    /**
     * Builds the base URL and performs the panel request in fetchVodInfo.
     */
    @Inject lateinit var xtream: PanelApi2
    @Inject lateinit var store: WatchHistoryRepository
    /**
     * Read by FavoritesCollector, which onCreate starts through FavoritesStarter.
     */
    @Inject lateinit var favorites: FavoritesRepository

    /**
     * Assigned once in onCreate before any coroutine starts; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var movieId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_detail)

        // orEmpty turns a missing extra into an empty string, so the blank check below covers both
        // absent and empty ids.
        movieId = intent.getStringExtra("movie_id").orEmpty()
        // Returning right after finish keeps both coroutines below from being launched for an
        // invalid id.
        if (movieId.isBlank()) { finish(); return }

        val back = requireViewById<ImageButton>(R.id.btnBack)
        back.setOnClickListener { finish() }

        // Bind from the local movie record; falls back to the panel's VOD info when it is missing.
        lifecycleScope.launch { bindMovieEntity(movieId) }

        // Runs alongside the binding coroutine with no ordering between the two; both are
        // cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch { FavoritesStarter(this@MovieDetailActivity).start() }
    }

    /**
     * Returns true when neither the title nor the name loaded for the category is restricted;
     * otherwise asks [AccessGate] to confirm access.
     */
    suspend fun checkAccess(title: String, categoryId: String?): Boolean {
        // With no category id the lookup is skipped and a null name is passed to isRestricted.
        val categoryName = if (categoryId == null) {
            null
        } else {
            // Runs the category lookup on the IO dispatcher so it stays off the main thread.
            withContext(Dispatchers.IO) {
                CategoryNameLoader(this@MovieDetailActivity, categoryId).load()
            }
        }
        // Both checks must pass for an immediate true; an unrestricted title in a restricted
        // category still goes to AccessGate.
        if (!AppHelpers.isAdultContent(title) && !AppHelpers.isAdultContent(categoryName)) {
            return true
        }
        return AccessGate.confirm(this, storage)
    }

    // ── Entity-driven UI ──────────────────────────────────────────────────────

    suspend fun bindMovieEntity(movieId: String) {
        // Runs the lookup on the IO dispatcher with the current server config.
        val entity = withContext(Dispatchers.IO) {
            MovieFinder(this@MovieDetailActivity, movieId).find()
        }

        // A null entity switches to the network path, and the return keeps the entity binding
        // below from running.
        if (entity == null) {
            // Entity not yet cached locally - fetch vod info from the network
            fetchVodInfoDetails(movieId)
            return
        }

        // Title
        requireViewById<TextView>(R.id.tvTitle).text = entity.displayName.orEmpty()

        // Poster
        Glide.with(applicationContext)
            .load(entity.streamIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
            .placeholder(android.R.color.darker_gray)
            .into(requireViewById<ImageView>(R.id.ivPoster))

        // Backdrop banner
        Glide.with(applicationContext)
            .load(entity.backdrop ?: entity.streamIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(requireViewById<ImageView>(R.id.ivBanner))

        // Rating chip
        val ratingText = entity.rating?.takeIf { it.isNotBlank() && it != "N/A" && it != "0" }
        // Blank, "N/A" and "0" ratings hide the chip; for example, "7.5" is shown and "0" is
        // hidden.
        requireViewById<TextView>(R.id.tvRating).let { tv ->
            tv.visibility = if (ratingText != null) View.VISIBLE else View.GONE
            tv.text = ratingText
        }

        // Year chip
        requireViewById<TextView>(R.id.tvYear).let { tv ->
            tv.visibility = if (!entity.year.isNullOrBlank()) View.VISIBLE else View.GONE
            // The year is shown as stored whenever it is not blank.
            tv.text = entity.year
        }

        // Genre chip - first genre only
        val firstGenre = entity.genre?.split(",", "/")?.firstOrNull()?.trim()
        // Splits on both delimiters and keeps the trimmed first part, so "Action / Drama,
        // Thriller" gives "Action".
        requireViewById<TextView>(R.id.tvGenre).let { tv ->
            tv.visibility = if (!entity.genre.isNullOrBlank()) View.VISIBLE else View.GONE
            tv.text = firstGenre
        }

        // Plot
        setInfoRow(R.id.rowPlot, R.id.tvPlot, entity.plot)

        // Cast
        setInfoRow(R.id.rowCast, R.id.tvCast, entity.cast)

        // Play button
        val streamUrl = entity.streamUrl
        // These values are captured now, so the listener plays the record as it was when bound.
        val eTitle = entity.displayName.orEmpty()
        val eExt = entity.containerExtension
        val eCat = entity.categoryId
        requireViewById<MaterialButton>(R.id.btnPlay).setOnClickListener(
            PlayMovieClickListener(this, movieId, eExt, streamUrl, eTitle, eCat),
        )
        // Gives the play button the initial focus once the record is bound.
        requireViewById<MaterialButton>(R.id.btnPlay).requestFocus()

        // Favorite button
        requireViewById<MaterialButton>(R.id.btnFavorite).setOnClickListener(ClickHandler(2, this, movieId))

        // If the plot or cast are missing, load more details
        val needsFetch = entity.plot.isNullOrBlank() || entity.cast.isNullOrBlank()
        // Launched as a separate coroutine so bindMovieEntity returns without waiting for the
        // extra details.
        if (needsFetch) {
            lifecycleScope.launch {
                MovieInfoLoader(this@MovieDetailActivity, movieId).load()
            }
        }
    }

    /**
     * Set an info row's visibility and text. Hides the row when value is blank.
     */
    fun setInfoRow(rowId: Int, textId: Int, value: String?) {
        // One flag drives both the row container and its text view, so they are always shown or
        // hidden together.
        val hasValue = !value.isNullOrBlank()
        requireViewById<View>(rowId).visibility = if (hasValue) View.VISIBLE else View.GONE
        requireViewById<TextView>(textId).apply {
            visibility = if (hasValue) View.VISIBLE else View.GONE
            text = value
        }
    }

    // ── VOD info fetch ────────────────────────────────────────────────────────

    /**
     * Fetch movie metadata from the panel, cached in memory for 30 minutes.
     * Returns null when the request fails.
     */
    suspend fun fetchVodInfo(movieId: String): XtreamVodInfoResponse? {
        // The time is taken before the request, so a cached entry carries the request's start
        // time.
        val now = System.currentTimeMillis()
        // Check in-memory cache first (30-min TTL)
        val cached = movieCache[movieId]
        // The lifetime is 30 × 60 × 1000 = 1,800,000 ms; an entry 1,799,999 ms old is returned,
        // while one exactly 1,800,000 ms old triggers a new request.
        if (cached != null && now - cached.atMs < 30L * 60 * 1000) {
            return cached.response
        }

        val config = storage.serverConfig()
        val baseUrl = PanelApi2.normalizeBaseUrl(config.host, config.port)

        // getOrNull turns a failed result into null, which is returned as is and never cached.
        val response = xtream.fetchVodInfo(
            base = baseUrl,
            username = config.username,
            password = config.password,
            vodId = movieId,
        ).getOrNull()

        // Cache result
        if (response != null) {
            // Only successful responses are stored, so a failed id is requested again on the next
            // call; concurrent calls for the same id may both fetch, and the later put replaces
            // the earlier one.
            movieCache[movieId] = VodInfoEntry(response, now)
        }

        return response
    }

    /**
     * Fetch movie metadata from the API and bind to the detail UI.
     * Called when the movie has no local record.
     */
    suspend fun fetchVodInfoDetails(movieId: String) {
        // Fallback values from intent extras
        val fallbackName = intent.getStringExtra("movie_title").orEmpty()
        // The poster may be null; in that case both image loads below are skipped.
        val fallbackPoster = intent.getStringExtra("movie_poster")

        // Show the title before the API call resolves.
        requireViewById<TextView>(R.id.tvTitle).text = fallbackName

        // Load poster + backdrop banner before the API call resolves.
        if (!fallbackPoster.isNullOrBlank()) {
            Glide.with(applicationContext)
                .load(fallbackPoster)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .placeholder(android.R.color.darker_gray)
                .into(requireViewById<ImageView>(R.id.ivPoster))

            // Also populate the backdrop banner with the poster as fallback
            Glide.with(applicationContext)
                .load(fallbackPoster)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(requireViewById<ImageView>(R.id.ivBanner))
        }

        // Bind play button immediately so the user can start playback right away.
        // It is rebound below when the API returns a container_extension.
        requireViewById<MaterialButton>(R.id.btnPlay).setOnClickListener(
            PlayMovieClickListener(this, movieId, null, null, fallbackName, null),
        )
        // This first binding has no extension, stream URL or category, only the id and the
        // fallback title.
        requireViewById<MaterialButton>(R.id.btnPlay).requestFocus()

        // Bind favorite button immediately (before API call resolves)
        requireViewById<MaterialButton>(R.id.btnFavorite).setOnClickListener(ClickHandler(2, this, movieId))

        // Suspends until the response arrives; the fallback title, images and listeners stay in
        // place meanwhile.
        val vodResponse = fetchVodInfo(movieId)
        val info = vodResponse?.info
        val movieData = vodResponse?.movieData

        // Continues when either part is present; when both are missing, the fallback UI and the
        // first play listener remain.
        if (info == null && movieData == null) return

        // Title: prefer movieData.name over the fallback
        movieData?.name?.takeIf { it.isNotBlank() }?.let { name ->
            requireViewById<TextView>(R.id.tvTitle).text = name
        }

        // Poster
        info?.image?.takeIf { it.isNotBlank() }?.let { image ->
            Glide.with(applicationContext)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .placeholder(android.R.color.darker_gray)
                .into(requireViewById<ImageView>(R.id.ivPoster))
        }

        // Backdrop banner
        val banner = info?.backdropPath?.firstOrNull() ?: info?.image
        // Prefers the first backdrop path, then the image; a blank or missing result leaves the
        // banner as the fallback poster loaded earlier.
        banner?.takeIf { it.isNotBlank() }?.let { url ->
            Glide.with(applicationContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(requireViewById<ImageView>(R.id.ivBanner))
        }

        // Rating
        val ratingText = info?.rating?.takeIf { it.isNotBlank() && it != "N/A" && it != "0" }
        requireViewById<TextView>(R.id.tvRating).let { tv ->
            tv.visibility = if (ratingText != null) View.VISIBLE else View.GONE
            tv.text = ratingText
        }

        // Year
        val yearText = info?.releaseDate?.take(4)?.takeIf { it.isNotBlank() }
        // take(4) keeps the leading four characters, so "2019-05-03" gives "2019", and a shorter
        // string is kept whole.
        requireViewById<TextView>(R.id.tvYear).let { tv ->
            tv.visibility = if (yearText != null) View.VISIBLE else View.GONE
            tv.text = yearText
        }

        // Genre - first for chip display
        val firstGenre = info?.genre?.split(",", "/")?.firstOrNull()?.trim()
        requireViewById<TextView>(R.id.tvGenre).let { tv ->
            tv.visibility = if (!firstGenre.isNullOrBlank()) View.VISIBLE else View.GONE
            tv.text = firstGenre
        }

        // Plot (only when present)
        setInfoRow(R.id.rowPlot, R.id.tvPlot, info?.plot)

        // Cast (only when present)
        setInfoRow(R.id.rowCast, R.id.tvCast, info?.cast)

        // Director
        setInfoRow(R.id.rowDirector, R.id.tvDirector, info?.director)

        // Release date
        setInfoRow(R.id.rowRelease, R.id.tvRelease, info?.releaseDate)

        // Duration - prefer formatted string from API, fall back to seconds conversion
        val durationText = info?.duration
            ?: info?.durationSecs?.toInt()?.let { formatDuration(it) }
        // A non-null duration string wins even when blank, and the row is then hidden; only a null
        // string falls back to seconds, so 5400 gives "1h 30m".
        setInfoRow(R.id.rowDuration, R.id.tvDuration, durationText)

        // Play button - rebind with the container_extension from movieData
        val playTitle = movieData?.name?.takeIf { it.isNotBlank() } ?: fallbackName
        // Null when movieData is missing, so the rebound listener then gets no extension.
        val ext = movieData?.containerExtension
        requireViewById<MaterialButton>(R.id.btnPlay).setOnClickListener(
            PlayMovieClickListener(this, movieId, ext, null, playTitle, null),
        )
        requireViewById<MaterialButton>(R.id.btnPlay).requestFocus()
    }

    /**
     * Shared by all instances of the activity and kept for the life of the process; entries are
     * replaced but never removed.
     */
    companion object {
        /** Shared in-memory cache for VOD info: movieId → (response, timestamp). Max 30 min TTL. */
        val movieCache = ConcurrentHashMap<String, VodInfoEntry>()

        /**
         * Format a duration in seconds into "Xh Ym" or "Ym"; empty for non-positive values.
         */
        fun formatDuration(seconds: Int): String = if (seconds <= 0) {
            ""
        } else {
            // For example, 3725 seconds gives h = 1 and m = 125 / 60 = 2, so "1h 2m"; 59 seconds
            // gives "0m".
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            if (h > 0) "${h}h ${m}m" else "${m}m"
        }
    }
}
