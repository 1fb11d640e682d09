/*
 * Fills the dependency fields of one of seven activities from the application graph. An integer
 * kind chooses which activity class the stored target is cast to and which fields it receives.
 * Each branch asks the activity for its graph through generatedComponent(), takes the AppComponent from it and
 * copies provider results into the activity's fields. The kind and the activity must match, or the
 * cast at the top of the branch throws ClassCastException.
 */
package app.login;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import okhttp3.OkHttpClient;

import app.articles.ArticleRepository;
import app.connectivity.LoadControlFactory;
import app.hostconfig.HostConfigFetcher;
import app.notifications.ErrorReporter;
import app.panel.PanelApi;
import app.panel.PanelApi2;
import dao.SeriesDao;
import dao.MovieDao;
import app.di.ActivityGraph;
import app.di.AppComponent;
import app.throttle.NotificationRepository;
import app.watchhistory.FavoritesRepository;
import app.watchhistory.WatchHistoryRepository;
import app.storage.ContextHolder;

import com.selvabex.saas.data.db.AppDatabase;
import com.selvabex.saas.ui.login.LoginActivity;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.selvabex.saas.ui.notifications.NotificationsActivity;
import com.selvabex.saas.ui.player.MediaPlayerActivity;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;
import com.selvabex.saas.ui.shell.MainActivity;
import com.selvabex.saas.ui.splash.SplashActivity;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

/** Injects the dependencies of the target activity once, the first time it is called; {@code kind} selects the activity. */
public final class ActivityMemberInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable: 0 login, 1 movie detail, 2 notifications, 3 media player, 4 series
     * episodes, 5 main, and every other value, negative ones included, the splash activity.
     */
    public final int kind;
    /**
     * Activity whose fields are filled; every branch of onContextAvailable works on this reference.
     */
    public final ComponentActivity target;

    public ActivityMemberInjector(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    /**
     * Each branch returns straight after its work, so control never falls through to the next
     * case. The flag is set before any provider is asked, so a repeat call while injection is
     * running, or after a provider has thrown, does nothing and leaves the remaining fields unset.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // The flag is read and written on the activity itself, not on this injector, and
                // is never reset here. Even separate injector instances therefore inject a given
                // activity at most once.
                if (!loginActivity.injected) {
                    loginActivity.injected = true;
                    // The object from generatedComponent() must be an ActivityGraph. Only its appComponent is
                    // used, and every field comes from a provider on that component.
                    ActivityGraph activityGraph = (ActivityGraph) loginActivity.generatedComponent();
                    AppComponent appComponent = activityGraph.appComponent;
                    loginActivity.articleRepository = (ArticleRepository) appComponent.articleRepositoryProvider.get();
                    loginActivity.settingsStore = (ContextHolder) appComponent.contextHolderProvider.get();
                    return;
                }
                return;
            case 1:
                MovieDetailActivity movieDetailActivity = (MovieDetailActivity) this.target;
                if (!movieDetailActivity.injected) {
                    movieDetailActivity.injected = true;
                    ActivityGraph activityGraph2 = (ActivityGraph) movieDetailActivity.generatedComponent();
                    AppComponent appComponent2 = activityGraph2.appComponent;
                    // The movie DAO has no provider of its own: it is taken from the database that
                    // databaseProvider returns. The result of getMovieDao() is then passed to Preconditions.checkNotNullFromProvides
                    // before being stored.
                    AppDatabase database = (AppDatabase) appComponent2.databaseProvider.get();
                    Intrinsics.checkNotNullParameter(database, "db");
                    MovieDao movieDao = database.getMovieDao();
                    Preconditions.checkNotNullFromProvides(movieDao);
                    movieDetailActivity.dao = movieDao;
                    movieDetailActivity.xtream = (PanelApi2) appComponent2.panelApi2Provider.get();
                    movieDetailActivity.storage = (ContextHolder) appComponent2.contextHolderProvider.get();
                    movieDetailActivity.favorites = (FavoritesRepository) appComponent2.favoritesRepositoryProvider.get();
                    movieDetailActivity.store = (WatchHistoryRepository) appComponent2.watchHistoryRepositoryProvider.get();
                    return;
                }
                return;
            case 2:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
                if (!notificationsActivity.injected) {
                    notificationsActivity.injected = true;
                    // Same lookup as the other branches, written as one expression: graph from
                    // generatedComponent(), its appComponent, then the notification repository provider.
                    notificationsActivity.repo = (NotificationRepository) ((ActivityGraph) notificationsActivity.generatedComponent()).appComponent.notificationRepositoryProvider.get();
                    return;
                }
                return;
            case 3:
                MediaPlayerActivity mediaPlayerActivity = (MediaPlayerActivity) this.target;
                if (!mediaPlayerActivity.injected) {
                    mediaPlayerActivity.injected = true;
                    ActivityGraph activityGraph3 = (ActivityGraph) mediaPlayerActivity.generatedComponent();
                    AppComponent appComponent3 = activityGraph3.appComponent;
                    // The player activity receives the most fields, seven, each read from its own
                    // provider on the same component in the order written here.
                    mediaPlayerActivity.streamHttp = (OkHttpClient) appComponent3.sharedHttpClientProvider.get();
                    mediaPlayerActivity.history = (WatchHistoryRepository) appComponent3.watchHistoryRepositoryProvider.get();
                    mediaPlayerActivity.hostReporter = (ErrorReporter) appComponent3.errorReporterProvider.get();
                    mediaPlayerActivity.storage = (ContextHolder) appComponent3.contextHolderProvider.get();
                    mediaPlayerActivity.panel = (PanelApi) appComponent3.panelApiProvider.get();
                    mediaPlayerActivity.auth = (ArticleRepository) appComponent3.articleRepositoryProvider.get();
                    mediaPlayerActivity.connectivity = (LoadControlFactory) appComponent3.loadControlFactoryProvider.get();
                    return;
                }
                return;
            case 4:
                SeriesEpisodesActivity seriesEpisodesActivity = (SeriesEpisodesActivity) this.target;
                if (!seriesEpisodesActivity.injected) {
                    seriesEpisodesActivity.injected = true;
                    ActivityGraph activityGraph4 = (ActivityGraph) seriesEpisodesActivity.generatedComponent();
                    AppComponent appComponent4 = activityGraph4.appComponent;
                    PanelApi2 contentRepository = (PanelApi2) appComponent4.panelApi2Provider.get();
                    seriesEpisodesActivity.storage = (ContextHolder) appComponent4.contextHolderProvider.get();
                    // As in the movie branch, the episode DAO comes from the shared database
                    // provider rather than a provider of its own.
                    AppDatabase database2 = (AppDatabase) appComponent4.databaseProvider.get();
                    Intrinsics.checkNotNullParameter(database2, "db");
                    SeriesDao episodeDao = database2.getSeriesDao();
                    Preconditions.checkNotNullFromProvides(episodeDao);
                    seriesEpisodesActivity.dao = episodeDao;
                    seriesEpisodesActivity.favorites = (FavoritesRepository) appComponent4.favoritesRepositoryProvider.get();
                    seriesEpisodesActivity.history = (WatchHistoryRepository) appComponent4.watchHistoryRepositoryProvider.get();
                    seriesEpisodesActivity.http = (OkHttpClient) appComponent4.sharedHttpClientProvider.get();
                    return;
                }
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) this.target;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ActivityGraph activityGraph5 = (ActivityGraph) mainActivity.generatedComponent();
                    AppComponent appComponent5 = activityGraph5.appComponent;
                    mainActivity.contextHolder = (ContextHolder) appComponent5.contextHolderProvider.get();
                    mainActivity.hostConfigFetcher = (HostConfigFetcher) appComponent5.hostConfigFetcherProvider.get();
                    mainActivity.articleRepository = (ArticleRepository) appComponent5.articleRepositoryProvider.get();
                    mainActivity.panelApi = (PanelApi) appComponent5.panelApiProvider.get();
                    return;
                }
                return;
            default:
                // Fallback for every kind not listed above. An unexpected kind is treated as
                // splash and fails with ClassCastException if the target is another activity type.
                SplashActivity splashActivity = (SplashActivity) this.target;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    ActivityGraph activityGraph6 = (ActivityGraph) splashActivity.generatedComponent();
                    AppComponent appComponent6 = activityGraph6.appComponent;
                    splashActivity.contextHolder = (ContextHolder) appComponent6.contextHolderProvider.get();
                    splashActivity.hostConfigFetcher = (HostConfigFetcher) appComponent6.hostConfigFetcherProvider.get();
                    return;
                }
                return;
        }
    }
}
