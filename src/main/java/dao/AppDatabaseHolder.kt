/*
 * Live TV DAO: live_table (channels) and liveCat_table (categories). Channels are read through
 * the queries their callers give; the lock flags are written by SetFavoriteBlock and
 * SetChannelFavoriteBlock.
 */
package dao

import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.AppDatabase
import com.selvabex.saas.data.db.entities.LiveChannelEntity

class AppDatabaseHolder(db: AppDatabase) : AppDao() {
    init { database = db }

    fun channels(query: SupportSQLiteQuery): List<LiveChannelEntity> = rows(query) {
        LiveChannelEntity(it.long("streamId")!!, it.text("displayName"), it.long("categoryId"), it.int("viewOrder"),
            it.text("streamUrl"), it.int("tvArchive")!!, it.int("isLocked")!!)
    }
}
