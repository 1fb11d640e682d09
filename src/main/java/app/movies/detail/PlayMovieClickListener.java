/*
 * On click, builds a movie stream URL from the stored server config, then hands it, together with
 * the title, poster and id, to a MoviePlaybackStarter launched through BuildersKt.launch. A built URL is
 * used only when numericId is non-null; otherwise fallbackUrl is tried, and the click does nothing
 * when neither yields a URL.
 */
package app.movies.detail;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.storage.ContextHolder;
import app.storage.ServerConfig;
import com.selvabex.saas.ui.movies.MovieDetailActivity;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlayMovieClickListener implements View.OnClickListener {
    public final MovieDetailActivity activity;
    public final String streamId;
    public final String extension;
    public final String fallbackUrl;
    public final String movieTitle;
    public final String posterUrl;

    public PlayMovieClickListener(MovieDetailActivity activity, String streamId,
                                  String extension, String fallbackUrl,
                                  String movieTitle, String posterUrl) {
        this.activity = activity;
        this.streamId = streamId;
        this.extension = extension;
        this.fallbackUrl = fallbackUrl;
        this.movieTitle = movieTitle;
        this.posterUrl = posterUrl;
    }

    @Override
    public final void onClick(View v) {
        ConcurrentHashMap vodInfoCache = MovieDetailActivity.Companion.getMovieCache();
        MovieDetailActivity activity = this.activity;
        ContextHolder storage = activity.storage;
        ServerConfig config = storage.serverConfig();
        final String movieId = this.streamId;
        Long numericId = StringsKt.toLongOrNull(movieId);
        String url;
        // When numericId is null the config is never read, and control goes straight to
        // fallbackUrl.
        if (numericId != null) {
            long id = numericId;
            String port = config.port;
            boolean portBlank = StringsKt.isBlank(port);
            String host = config.host;
            // Port 80 or no port gives a URL without an explicit port.
            String baseUrl = !portBlank && !port.equals("80") ? "http://" + host + ":" + port
                    : "http://" + host;
            // A null or blank extension becomes mkv. For example, id 42
            // with no extension gives a path ending in "/movie/<username>/<password>/42.mkv".
            String ext = this.extension;
            if (ext != null) {
                if (StringsKt.isBlank(ext)) {
                    ext = null;
                }
                if (ext == null) {
                    ext = "mkv";
                }
            } else {
                ext = "mkv";
            }
            url = app.panel.UrlRewriter.withVodHost(new StringBuilder(baseUrl).append("/movie/").append(config.username).append("/").append(config.password)
                    .append("/").append(id).append(".").append(ext).toString());
        } else {
            url = null;
        }
        if (url == null) {
            // fallbackUrl is used as given; if it is null or blank, the method returns
            // without starting playback.
            url = this.fallbackUrl;
            if (url == null || StringsKt.isBlank(url)) {
                url = null;
            }
            if (url == null) {
                return;
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MoviePlaybackStarter(activity, movieTitle, posterUrl, url, movieId, null));
    }
}
