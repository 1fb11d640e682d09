/*
 * Live TV DAO: live_table (channels) and liveCat_table (categories). Channels are read through
 * the queries their callers give; the lock flags are written by SetCategoryLockBlock and
 * SetChannelLockBlock. A sync replaces both tables, keeping the flags of the rows that stay.
 */
package dao

import androidx.core.content.contentValuesOf
import androidx.sqlite.db.SupportSQLiteQuery
import com.selvabex.saas.data.db.AppDatabase
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import com.selvabex.saas.data.db.entities.LiveChannelEntity

/**
 * Each replace reads the locked ids, deletes the table and inserts the new rows in one
 * transaction, so readers never see it empty and the lock flags survive a sync. Nothing here
 * leaves the caller's thread.
 */
class LiveChannelDao(db: AppDatabase) : AppDao() {
    init { database = db }

    /**
     * streamId, tvArchive and isLocked use !!, so a NULL there throws; the caller's query must
     * select every column named here, or getColumnIndexOrThrow fails.
     */
    fun channels(query: SupportSQLiteQuery): List<LiveChannelEntity> = rows(query) {
        LiveChannelEntity(it.long("streamId")!!, it.text("displayName"), it.long("categoryId"), it.int("viewOrder"),
            it.text("streamUrl"), it.int("tvArchive")!!, it.int("isLocked")!!)
    }

    fun categories(): List<LiveCategoryEntity> = rows("SELECT * FROM liveCat_table ORDER BY viewOrder") {
        LiveCategoryEntity(it.text("id")!!, it.text("name"), it.int("viewOrder"), it.int("isLocked")!!)
    }

    fun replaceCategories(categories: List<LiveCategoryEntity>) = database.runInTransaction(Runnable {
        // Example: with locked ids {"5"}, an incoming id "5" with isLocked 0 is stored as 1; an
        // incoming 1 stays 1, so a sync never unlocks a category.
        val locked = rows("SELECT id FROM liveCat_table WHERE isLocked = 1") { it.text("id") }
        exec("DELETE FROM liveCat_table")
        put("liveCat_table", categories.map {
            contentValuesOf("id" to it.id, "name" to it.name, "viewOrder" to it.viewOrder, "isLocked" to if (it.id in locked) 1 else it.isLocked)
        })
    })

    fun replaceChannels(channels: List<LiveChannelEntity>) = database.runInTransaction(Runnable {
        // Keyed by streamId; a channel missing from this list loses its lock, even if a later sync
        // brings it back.
        val locked = rows("SELECT streamId FROM live_table WHERE isLocked = 1") { it.long("streamId") }
        exec("DELETE FROM live_table")
        put("live_table", channels.map {
            contentValuesOf("streamId" to it.streamId, "displayName" to it.displayName, "categoryId" to it.categoryId, "viewOrder" to it.viewOrder,
                "streamUrl" to it.streamUrl, "tvArchive" to it.tvArchive, "isLocked" to if (it.streamId in locked) 1 else it.isLocked)
        })
    })
}
