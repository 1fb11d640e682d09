/*
 * Resolves one dependency binding per call: get switches first on group and then on id, builds the
 * requested object and returns it cast to T. Group 0 builds the network stack, the JSON parser,
 * the database and the repositories. Any other group builds view models from those repositories.
 * Every dependency is fetched through a provider field of component rather than built inline, so
 * one get call can set off a chain of further get calls, and whether an instance is shared depends
 * on how component wraps each provider. An id outside its group's range throws AssertionError
 * carrying that id.
 */
package app.di

import app.dns.DnsProvider
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import okhttp3.Interceptor as HttpInterceptor
import app.dns.DohCallFailureListener
import app.config.DatabaseConfig
import app.panel.PanelApi
import app.panel.PanelApi2
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import app.dns.DohResolver
import app.storage.ContextHolder
import app.network.UserAgentInterceptor
import app.articles.ArticleRepository
import app.movies.repository.HistoryRepository
import app.movies.repository.MovieRepository
import app.movies.repository.SeriesRepository
import app.connectivity.LoadControlFactory
import app.watchhistory.FavoritesRepository
import app.watchhistory.WatchHistoryRepository
import app.hostconfig.HostConfigFetcher
import app.throttle.NotificationRepository
import app.logging.StreamHttpFactory
import app.notifications.ErrorReporter
import app.notifications.PresenceManager
import androidx.room.Room
import com.selvabex.saas.data.db.AppDatabase
import dagger.internal.Preconditions
import app.home.HomeViewModel
import app.livetv.EpgViewModel
import app.movies.detail.BrowseViewModel
import app.series.CategorySeriesViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher
import java.util.concurrent.TimeUnit

/**
 * Creates the binding selected by [group] and [id] from the providers held by [component].
 */
class SwitchingProvider<T>(@JvmField val component: AppComponent, @JvmField val id: Int, @JvmField val group: Int) :
    Provider<T?> {
    /**
     * The cast to T is unchecked because of type erasure, so pairing an id with the wrong T does
     * not fail here; the error shows up as a ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Only group 0 is matched explicitly, so every other value, such as 1, 2 or -5, selects
        // the view model branch.
        when (group) {
            0 -> {
                when (id) {
                    0 -> {
                        // The application context is read from component.module and passed through
                        // Preconditions.checkNotNullFromProvides before use; the same call is applied below to each dispatcher, DAO
                        // or holder right after it is obtained.
                        val context = component.module.context
                        Preconditions.checkNotNullFromProvides(context)
                        return ContextHolder(context) as T
                    }

                    // Pulls PanelApi and ContextHolder from the component; building PanelApi in
                    // turn pulls the panel client, error reporter, Gson and dispatcher.
                    1 -> {
                        val panelApi = component.panelApiProvider.get() as PanelApi
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        return HostConfigFetcher(panelApi, contextHolder) as T
                    }

                    2 -> {
                        val companion = PanelApi.Companion
                        val httpClient = component.panelHttpClientProvider.get() as HttpClient
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        val errorReporter = component.errorReporterProvider.get() as ErrorReporter
                        val gson = component.gsonProvider.get() as Gson
                        val ioDispatcher = component.ioDispatcherProvider.get() as IoDispatcher
                        // PanelApi receives the panel client from panelHttpClientProvider, not the
                        // shared client, along with the reporter, Gson and IO dispatcher.
                        return PanelApi(
                            httpClient,
                            contextHolder,
                            errorReporter,
                            gson,
                            ioDispatcher
                        ) as T
                    }

                    // Ids 3 and 12 both return whatever sharedHttpClientProvider yields.
                    3 -> return component.sharedHttpClientProvider.get() as HttpClient as T
                    4 -> {
                        val doh = component.dohResolverProvider.get() as DohResolver
                        val storage = component.contextHolderProvider.get() as ContextHolder
                        val ua = component.userAgentInterceptorProvider.get() as HttpInterceptor
                        // Builds the main client: host names are looked up through a DnsProvider
                        // that wraps ContextHolder and the DoH resolver, and every request passes
                        // the user agent interceptor.
                        val builder = HttpClientBuilder()
                        builder.dns(DnsProvider(22, storage, doh))
                        builder.interceptors().add(ua)
                        builder.eventListener(DohCallFailureListener())
                        builder.connectionPool(ConnectionPool(20, 5, TimeUnit.MINUTES))
                        val unit = TimeUnit.SECONDS
                        // Connect timeout is 8 seconds and read timeout is 45 seconds.
                        builder.connectTimeout(8L, unit)
                        builder.readTimeout(45L, unit)
                        builder.retryOnConnectionFailure(true)
                        // The client is created only after every builder field is set; the builder
                        // is local to this call and is not reused.
                        return builder.build() as T
                    }

                    // The DoH resolver gets its own client with shorter limits, 4 seconds to
                    // connect and 6 to read, and no dns or interceptors set. Its lookups therefore
                    // do not go through DnsProvider, which itself depends on this resolver.
                    5 -> {
                        val builder = HttpClientBuilder()
                        val unit = TimeUnit.SECONDS
                        builder.connectTimeout(4L, unit)
                        builder.readTimeout(6L, unit)
                        builder.retryOnConnectionFailure(true)
                        val httpClient = builder.build()
                        return DohResolver(httpClient) as T
                    }

                    // UserAgentInterceptor takes no dependencies.
                    6 -> return UserAgentInterceptor() as T
                    7 -> {
                        val context = component.module.context
                        Preconditions.checkNotNullFromProvides(context)
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        return ErrorReporter(context, contextHolder) as T
                    }

                    8 -> {
                        // Builds the Gson instance by setting lenient on a fresh GsonBuilder
                        // and calling create; the builder is dropped afterwards.
                        val builder = GsonBuilder()
                        builder.setLenient()
                        return builder.create() as T
                    }

                    9 -> {
                        // Returns the Dispatchers.IO dispatcher itself rather than creating a new
                        // one.
                        val dispatcher = Dispatchers.IO
                        Preconditions.checkNotNullFromProvides(dispatcher)
                        return dispatcher as T
                    }

                    // ArticleRepository reads from both panel APIs and also takes PresenceManager,
                    // so resolving it can also build NotificationRepository and HostConfigFetcher.
                    10 -> {
                        val panelApi = component.panelApiProvider.get() as PanelApi
                        val panelApi2 = component.panelApi2Provider.get() as PanelApi2
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        val presenceManager = component.presenceManagerProvider.get() as PresenceManager
                        return ArticleRepository(panelApi, panelApi2, contextHolder, presenceManager) as T
                    }

                    11 -> {
                        // PanelApi2 uses its own client from panelApi2HttpClientProvider, separate
                        // from the one handed to PanelApi.
                        val httpClient = component.panelApi2HttpClientProvider.get() as HttpClient
                        val ioDispatcher = component.ioDispatcherProvider.get() as IoDispatcher
                        return PanelApi2(httpClient, ioDispatcher) as T
                    }

                    12 -> return component.sharedHttpClientProvider.get() as HttpClient as T
                    13 -> {
                        // PresenceManager takes the raw context as well as ContextHolder, plus
                        // NotificationRepository, HostConfigFetcher and PanelApi, so building it resolves
                        // several other bindings first.
                        val context = component.module.context
                        Preconditions.checkNotNullFromProvides(context)
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        val notificationRepository = component.notificationRepositoryProvider.get() as NotificationRepository
                        val hostConfigFetcher = component.hostConfigFetcherProvider.get() as HostConfigFetcher
                        val panelApi = component.panelApiProvider.get() as PanelApi
                        return PresenceManager(
                            context,
                            contextHolder,
                            notificationRepository,
                            hostConfigFetcher,
                            panelApi
                        ) as T
                    }

                    14 -> {
                        // NotificationRepository depends only on ContextHolder.
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        return NotificationRepository(contextHolder) as T
                    }

                    // Ids 15, 17 and 18 share one shape: an accessor result from the database,
                    // both panel APIs, ContextHolder and a Lazy. Only the database
                    // accessor and the repository class differ.
                    15 -> {
                        val database = component.databaseProvider.get() as AppDatabase
                        val movieDao = database.movieDao
                        Preconditions.checkNotNullFromProvides(movieDao)
                        val panelApi = component.panelApiProvider.get() as PanelApi
                        val panelApi2 = component.panelApi2Provider.get() as PanelApi2
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        val authProvider = component.articleRepositoryProvider
                        // If component.authProvider already is a Lazy it is used directly.
                        // Otherwise it is wrapped in a new DoubleCheck on every call through this
                        // branch, and a null provider makes checkNotNull throw
                        // NullPointerException.
                        val authManager = DoubleCheck.lazy<Any>(authProvider)
                        return MovieRepository(movieDao, panelApi, panelApi2, contextHolder, authManager) as T
                    }

                    16 -> {
                        // Builds the Room database under DatabaseConfig.databaseName.
                        val context = component.module.context
                        Preconditions.checkNotNullFromProvides(context)
                        // The name comes from DatabaseConfig.databaseName; null, empty and
                        // whitespace-only names such as "  " are rejected before anything is
                        // built.
                        val name = DatabaseConfig.databaseName
                        if (name == null || name.isBlank()) {
                            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                        }
                        // Room.databaseBuilder loads the generated AppDatabase_Impl and builds it with
                        // no callbacks, type converters or migrations; its automatic journal mode
                        // turns write-ahead logging on unless the device is low on RAM.
                        return Room.databaseBuilder(context, AppDatabase::class.java, name).build() as T
                    }

                    17 -> {
                        // Same shape as id 15, using seriesDao and SeriesRepository.
                        val database = component.databaseProvider.get() as AppDatabase
                        val seriesDao = database.seriesDao
                        Preconditions.checkNotNullFromProvides(seriesDao)
                        val panelApi = component.panelApiProvider.get() as PanelApi
                        val panelApi2 = component.panelApi2Provider.get() as PanelApi2
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        val authProvider = component.articleRepositoryProvider
                        val authManager = DoubleCheck.lazy<Any>(authProvider)
                        return SeriesRepository(seriesDao, panelApi, panelApi2, contextHolder, authManager) as T
                    }

                    18 -> {
                        // Same shape again, but the repository gets liveChannelDao from the
                        // database instead of a DAO.
                        val database = component.databaseProvider.get() as AppDatabase
                        val liveChannelDao = database.liveChannelDao
                        Preconditions.checkNotNullFromProvides(liveChannelDao)
                        val panelApi = component.panelApiProvider.get() as PanelApi
                        val panelApi2 = component.panelApi2Provider.get() as PanelApi2
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        val authProvider = component.articleRepositoryProvider
                        val authManager = DoubleCheck.lazy<Any>(authProvider)
                        return HistoryRepository(liveChannelDao, panelApi, panelApi2, contextHolder, authManager) as T
                    }

                    19 -> {
                        // The favorites repository here and the watch history repository in the
                        // next case depend only on their DAO, not on the panel APIs.
                        val database = component.databaseProvider.get() as AppDatabase
                        val favoritesDao = database.favoritesDao
                        Preconditions.checkNotNullFromProvides(favoritesDao)
                        return FavoritesRepository(favoritesDao) as T
                    }

                    20 -> {
                        val database = component.databaseProvider.get() as AppDatabase
                        val watchHistoryDao = database.watchHistoryDao
                        Preconditions.checkNotNullFromProvides(watchHistoryDao)
                        return WatchHistoryRepository(watchHistoryDao) as T
                    }

                    21 -> {
                        // LoadControlFactory needs only the application context.
                        val context = component.module.context
                        Preconditions.checkNotNullFromProvides(context)
                        return LoadControlFactory(context) as T
                    }

                    22 -> {
                        // StreamHttpFactory depends only on ContextHolder.
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        return StreamHttpFactory(contextHolder) as T
                    }

                    else -> throw AssertionError(id)
                }
            }

            else -> {
                // Each view model resolves its repositories and services through component
                // providers, so the database, panel clients and other bindings they need are built
                // on demand by those providers.
                when (id) {
                    0 -> {
                        // HomeViewModel combines the movie, series, favorites and watch history
                        // repositories and takes no ContextHolder directly.
                        val movieRepository = component.movieRepositoryProvider.get() as MovieRepository
                        val seriesRepository = component.seriesRepositoryProvider.get() as SeriesRepository
                        val favoritesRepository = component.favoritesRepositoryProvider.get() as FavoritesRepository
                        val watchHistoryRepository = component.watchHistoryRepositoryProvider.get() as WatchHistoryRepository
                        return HomeViewModel(
                            movieRepository,
                            seriesRepository,
                            favoritesRepository,
                            watchHistoryRepository
                        ) as T
                    }

                    1 -> {
                        // EpgViewModel takes PanelApi2 directly alongside HistoryRepository,
                        // ContextHolder and the favorites repository.
                        val historyRepository = component.historyRepositoryProvider.get() as HistoryRepository
                        val panelApi2 = component.panelApi2Provider.get() as PanelApi2
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        val favoritesRepository = component.favoritesRepositoryProvider.get() as FavoritesRepository
                        return EpgViewModel(
                            historyRepository,
                            panelApi2,
                            contextHolder,
                            favoritesRepository
                        ) as T
                    }

                    2 -> {
                        // BrowseViewModel is the movie-side view: the movie repository, favorites,
                        // watch history and ContextHolder, in that constructor order.
                        val movieRepository = component.movieRepositoryProvider.get() as MovieRepository
                        val favoritesRepository = component.favoritesRepositoryProvider.get() as FavoritesRepository
                        val watchHistoryRepository = component.watchHistoryRepositoryProvider.get() as WatchHistoryRepository
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        return BrowseViewModel(
                            movieRepository,
                            favoritesRepository,
                            watchHistoryRepository,
                            contextHolder
                        ) as T
                    }

                    3 -> {
                        // CategorySeriesViewModel mirrors BrowseViewModel's argument order, with
                        // SeriesRepository in place of MovieRepository.
                        val seriesRepository = component.seriesRepositoryProvider.get() as SeriesRepository
                        val favoritesRepository = component.favoritesRepositoryProvider.get() as FavoritesRepository
                        val watchHistoryRepository = component.watchHistoryRepositoryProvider.get() as WatchHistoryRepository
                        val contextHolder = component.contextHolderProvider.get() as ContextHolder
                        return CategorySeriesViewModel(
                            seriesRepository,
                            favoritesRepository,
                            watchHistoryRepository,
                            contextHolder
                        ) as T
                    }

                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
