/*
 * The live screen's stream data sources: an OkHttp-backed media3 DataSource factory that sends the
 * stored user agent override, or the app's user agent without one.
 */
package app.logging

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.config.DatabaseConfig
import app.storage.ContextHolder
import okhttp3.OkHttpClient

class LoggerHelper(private val storage: ContextHolder) : DataSource.Factory {
    private val client = OkHttpClient()

    override fun createDataSource(): DataSource =
        OkHttpDataSource.Factory(client).setUserAgent(storage.load().userAgentOverride.ifBlank { DatabaseConfig.userAgent }).createDataSource()
}
