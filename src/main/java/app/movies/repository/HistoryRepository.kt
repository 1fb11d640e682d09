/*
 * The live TV catalogue (App's liveRepository): live categories and channels fetched from the
 * panel ("V6" PACKAGES and CHANNELS) or, in the "credentials" mode, from player_api, and stored in
 * liveCat_table and live_table, which the live screen reads through dao. syncCategories fetches
 * both lists now; refreshCategories does so only when the stored ones are 15 minutes old or none
 * are stored.
 */
package app.movies.repository

import app.util.AppHelpers
import app.panel.PanelApi
import app.panel.PanelApi2
import app.storage.ContextHolder
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import dagger.Lazy
import dao.LiveChannelDao
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HistoryRepository(
    @JvmField val dao: LiveChannelDao,
    private val panel: PanelApi,
    private val xtream: PanelApi2,
    private val storage: ContextHolder,
    private val auth: Lazy<*>,
) {
    private val mutex = Mutex()
    @Volatile private var lastSyncTime = 0L

    suspend fun loadCategories(): List<LiveCategoryEntity> = dao.io { dao.categories() }

    suspend fun refreshCategories(): Result<Int> {
        val stored = loadCategories()
        if (stored.isNotEmpty() && System.currentTimeMillis() - lastSyncTime < 15 * 60 * 1000L) return Result.success(stored.size)
        return syncCategories()
    }

    suspend fun syncCategories(): Result<Int> = mutex.withLock {
        runCatching {
            val categories: List<LiveCategoryEntity>
            val channels: List<LiveChannelEntity>
            if (storage.authMode() == "credentials") {
                val cfg = storage.serverConfig()
                val base = PanelApi2.normalizeBaseUrl(cfg.host, cfg.port)
                categories = xtream.fetchLiveCategories(base, cfg.username, cfg.password).getOrThrow()
                    .mapIndexed { i, it -> LiveCategoryEntity(it.id, it.name, i + 1) }
                channels = xtream.fetchLiveStreams(base, cfg.username, cfg.password, null).getOrThrow().mapIndexed { i, it ->
                    LiveChannelEntity(it.streamId, it.name, it.categoryId?.toLongOrNull(), i + 1,
                        PanelApi2.buildLiveUrl(it.streamId, base, cfg.username, cfg.password), it.tvArchive)
                }
            } else {
                val identity = AppHelpers.buildDeviceInfo(storage.getDeviceId().ifEmpty { null }, storage.serial().ifEmpty { null })
                categories = panel.loadPackages(identity).getOrThrow().packages.mapIndexed { i, it -> LiveCategoryEntity(it.id, it.name, i + 1) }
                channels = panel.loadChannels(identity).getOrThrow().mapIndexed { i, it ->
                    LiveChannelEntity(it.streamId, it.name, it.categoryId?.toLongOrNull(), it.num ?: (i + 1), it.streamUrl, it.tvArchive)
                }
            }
            dao.io(true) {
                dao.replaceCategories(categories)
                dao.replaceChannels(channels)
            }
            lastSyncTime = System.currentTimeMillis()
            categories.size
        }
    }
}
