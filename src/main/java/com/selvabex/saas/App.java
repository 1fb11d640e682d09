/*
 * Brings up the application process by first pulling the injected storage, repositories, panel and
 * monitor from the generated component. It then chains an uncaught-exception handler, writes
 * startup values into DatabaseConfig, applies the night-mode setting to live delegates, and
 * subscribes to a messaging topic. Last, it launches the startup coroutines on an application-wide
 * scope. Messaging and fleet-listener failures are recorded through CrashReporter instead of
 * aborting startup, but a missing panel still throws.
 */
package com.selvabex.saas;

import app.articles.ArticleRepository;

import app.config.DatabaseConfig;

import app.crash.CrashHandler;
import app.crash.CrashReporter;

import app.di.AppComponent;
import app.di.AppInjector;
import app.di.FinalStartTask;
import app.di.LateStartTask;
import app.di.PanelBoundTask;
import app.di.Session;
import app.di.StartupTask;
import app.di.TopicSubscription;

import app.hostconfig.HostConfigFetcher;

import app.movies.repository.HistoryRepository;
import app.movies.repository.MovieRepository;
import app.movies.repository.SeriesRepository;

import app.notifications.PresenceManager;
import app.notifications.RecentNotificationsLoader;

import app.panel.PanelApi;

import app.storage.ContextHolder;

import android.app.Application;
import android.graphics.Color;
import android.util.Log;


import callbacks.IndexedCallback;


import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.internal.GeneratedComponentManager;

import handlers.ChainedExceptionHandler;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import tasks.PushTokenListener;
import tasks.PushTokenRequest;

import kotlin.text.StringsKt;

public final class App extends Application implements GeneratedComponentManager<Object> {

    /**
     * Assigned only in initGraph; read it through getStorage so that access before injection fails
     * loudly instead of yielding null.
     */
    public ContextHolder storage;

    public HostConfigFetcher hostConfigFetcher;
    public ArticleRepository articleRepository;
    public PanelApi panel;
    public PresenceManager fleetMonitor;
    public HistoryRepository liveRepository;
    public MovieRepository movieRepository;
    public SeriesRepository seriesRepository;

    /**
     * Guards initGraph against re-fetching from the providers; it is set before the fetches, so a
     * provider that throws leaves it true with the fields only partly assigned.
     */
    public boolean initialized = false;
    public final ApplicationComponentManager lazyComponent = new ApplicationComponentManager(new IndexedCallback((Object) this, 6));

    /**
     * Application-lifetime coroutine scope for the background work started from {@link App}.
     */
    public final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())
                    .plus(CrashReporter.handler));

    /**
     * Throws an uninitialized-property exception when read before initGraph has assigned storage.
     */
    public final ContextHolder getStorage() {
        ContextHolder contextHolder = this.storage;
        if (contextHolder != null) {
            return contextHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("storage");
        throw null;
    }

    /**
     * Also invokes Application.onCreate, even on repeated calls, which is why onCreate does not
     * call super itself; each provider is asked once, in the order shown, and only on the first
     * call.
     */
    public final void initGraph() {
        if (!this.initialized) {
            this.initialized = true;
            AppComponent appComponent = (AppComponent) ((AppInjector) this.lazyComponent.generatedComponent());
            this.storage = (ContextHolder) appComponent.contextHolderProvider.get();
            this.hostConfigFetcher = (HostConfigFetcher) appComponent.hostConfigFetcherProvider.get();
            this.panel = (PanelApi) appComponent.panelApiProvider.get();
            this.articleRepository = (ArticleRepository) appComponent.articleRepositoryProvider.get();
            this.fleetMonitor = (PresenceManager) appComponent.presenceManagerProvider.get();
            this.movieRepository = (MovieRepository) appComponent.movieRepositoryProvider.get();
            this.seriesRepository = (SeriesRepository) appComponent.seriesRepositoryProvider.get();
            this.liveRepository = (HistoryRepository) appComponent.historyRepositoryProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponent.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Runs before anything else so the repository, monitor and panel checks below find
        // assigned fields.
        initGraph();
        CrashHandler crashHandler = CrashReporter.handler;
        // The previous default handler is read before the replacement is installed and is passed
        // into ChainedExceptionHandler; it may be null when no default handler was set.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(defaultHandler, 1));
        Log.i("App", "cold start beacon: pid=" + android.os.Process.myPid() + " ts=" + System.currentTimeMillis());
        int previousColor = DatabaseConfig.primaryColor;
        String primaryHex = "#4A6CF7";
        String secondaryHex = "#8E5BF0";
        Color.parseColor(primaryHex);
        Color.parseColor(secondaryHex);
        DatabaseConfig.primaryColor = Color.parseColor("#4A6CF7");
        String host = "server.example:2082";
        DatabaseConfig.host = host;
        String userAgent = "";
        // DatabaseConfig.userAgent gets the fixed fallback whenever the supplied value is blank,
        // and the supplied value otherwise.
        DatabaseConfig.userAgent = StringsKt.isBlank(userAgent) ? "com.sampletv.app/1.0.2.148" : userAgent;
        // Switch to night mode and re-apply it to every live delegate.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
        if (this.movieRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieRepository");
            throw null;
        }
        if (this.seriesRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seriesRepository");
            throw null;
        }
        if (this.liveRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRepository");
            throw null;
        }
        int configColor = DatabaseConfig.primaryColor;
        String project = "sampletv";
        // The topic name is the fixed prefix host_update_ joined to the project string.
        String topic = "host_update_".concat(project);
        Log.i("App", "FCM subscribing to topic=" + topic + " project=" + project);
        CrashHandler reporterHandler = CrashReporter.handler;
        // Any throwable from the topic subscription or the token request is recorded under
        // fcm-subscribe, and startup continues.
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            TopicSubscription subscription = new TopicSubscription(topic);
            // The subscription subscribes the instance to the topic; a second TopicSubscription
            // for the same topic listens for completion.
            subscription.then(firebaseMessaging).addOnCompleteListener(new TopicSubscription(topic));
            FirebaseMessaging instance = FirebaseMessaging.getInstance();
            TaskCompletionSource tokenSource = new TaskCompletionSource<>();
            PushTokenRequest tokenRunnable = new PushTokenRequest(25, instance, tokenSource);
            // tokenSource goes to the runnable that runs on a thread of its own, and the
            // listener below is attached to that source's task.
            new Thread(tokenRunnable).start();
            tokenSource.getTask().addOnCompleteListener(new PushTokenListener(14));
        } catch (Throwable subscribeError) {
            CrashReporter.record("fcm-subscribe", subscribeError);
        }
        try {
            PresenceManager monitor = this.fleetMonitor;
            if (monitor != null) {
                // The loader is launched only while the monitor has no listener, so a monitor that
                // already has one is left alone.
                if (monitor.listener == null) {
                    BuildersKt.launch(monitor.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentNotificationsLoader(monitor, null));
                }
            } else {
                // A missing fleetMonitor throws inside the try, so it is recorded under
                // fleet-notif-listener rather than crashing onCreate.
                Intrinsics.throwUninitializedPropertyAccessException("fleetMonitor");
                throw null;
            }
        } catch (Throwable listenerError) {
            CrashReporter.record("fleet-notif-listener", listenerError);
        }
        // StartupTask is launched before the panel check, so it is already running even if a
        // missing panel makes onCreate throw below.
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null));
        PanelApi panelApi = this.panel;
        if (panelApi != null) {
            // The panel's callback is set before the panel-bound and later tasks are launched, so
            // those tasks start with it in place.
            panelApi.callback = new Session(this, null);
            BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PanelBoundTask(this, null));
            BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LateStartTask(this, null));
            BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinalStartTask(this, null));
            return;
        }
        // Reached only when injection left panel null; unlike the messaging and fleet steps, this
        // failure is not caught.
        Intrinsics.throwUninitializedPropertyAccessException("panel");
        throw null;
    }

    public static final int CACHE_TTL_MS;

    static {
        CACHE_TTL_MS = 0;
    }
}
