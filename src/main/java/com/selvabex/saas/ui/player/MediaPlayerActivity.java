/*
 * Plays one video or a playlist with ExoPlayer. onCreate reads the intent extras, resolves the
 * starting URL against a base URL, picks the id, origin and title, builds an OkHttp-backed player
 * and attaches it to the PlayerView. An empty resolved URL finishes the activity before any player
 * exists. onStop records the position through recordProgress and then tears the player down, so
 * the player lives only from onCreate to onStop. The main-thread handler, hide runnable and event
 * listener are created once in the constructor and shared with the click and visibility listeners.
 */
package com.selvabex.saas.ui.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import app.articles.ArticleRepository;

import app.callbacks.HideControlsRunnable;

import app.config.DatabaseConfig;

import app.connectivity.LoadProfile;
import app.connectivity.LoadControlFactory;

import app.controls.ControllerVisibilityListener;

import app.movies.detail.InjectableActivity;

import app.notifications.ErrorReporter;

import app.panel.PanelApi;
import app.panel.PanelApi2;
import app.panel.UrlRewriter;

import app.player.PlayerClickListener;
import app.player.PlayerEventListener;
import app.player.WatchHistorySaver;

import app.renderers.RenderersFactoryProvider;

import app.storage.ContextHolder;
import app.storage.ServerConfig;

import app.rpc.transport.TaskRunner;

import app.watchhistory.WatchHistoryRepository;

import com.selvabex.saas.R;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public final class MediaPlayerActivity extends InjectableActivity {
   /**
    * Stays empty until onCreate resolves a non-empty URL; an empty result ends the activity
    * instead.
    */
   public String resolvedUrl = "";
   public String entityId;
   public String origin;
   public String parentId;
   public long resumeMs;
   public PlayerView playerView;
   public View controlsView;
   public int resizeMode;
   public ExoPlayer player;
   /**
    * The three playlist lists are read by index together, with startIndex picking the same slot in
    * each; each one falls back to the shared empty list when its intent extra is missing.
    */
   public List playlistUrls;
   public List playlistTitles;
   public List playlistIds;
   public int retryCount;
   public boolean hasStarted;
   /**
    * Bound to the main looper so that posted UI work, such as hideRunnable, runs on the UI thread.
    */
   public final Handler handler;
   public final HideControlsRunnable hideRunnable;
   public final PlayerEventListener playerListener;
   public PanelApi panel;
   public OkHttpClient streamHttp;
   public ContextHolder storage;
   public LoadControlFactory connectivity;
   public ArticleRepository auth;
   public WatchHistoryRepository history;
   public ErrorReporter hostReporter;

   public MediaPlayerActivity() {
      super(1);
      List emptyList = CollectionsKt.emptyList();
      this.playlistUrls = emptyList;
      this.playlistTitles = emptyList;
      this.playlistIds = emptyList;
      this.handler = new Handler(Looper.getMainLooper());
      this.hideRunnable = new HideControlsRunnable(this, 28);
      this.playerListener = new PlayerEventListener(this);
   }

   // HLS playlists get an HLS source; everything else is played as progressive MP4.
   public static BaseMediaSource buildMediaSource(String url, DefaultDataSource.Factory factory) {
      BaseMediaSource source;
      // For example, a URL that contains ".m3u8" anywhere gets an HlsMediaSource, while any
      // other URL, say a .mkv link, is still tagged video/mp4 for the progressive source.
      if (StringsKt.contains(url, ".m3u8", false)) {
         source = new HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
      } else {
         source = new ProgressiveMediaSource.Factory(factory)
                 .createMediaSource(new MediaItem.Builder().setUri(Uri.parse(url)).setMimeType("video/mp4").build());
      }
      return source;
   }

   // Saves the watch position unless the item is unknown, live, or barely started.
   public final void recordProgress(long posMs, long durMs) {
      String resolvedId = this.entityId;
      if (resolvedId == null) {
         return;
      }
      String resolvedOrigin = this.origin;
      if (resolvedOrigin == null) {
         return;
      }
      if (resolvedOrigin.equals("live")) {
         return;
      }
      // Positions under one second are not saved: 800 ms returns here, while 1500 ms reaches the
      // saver together with the duration and both ids.
      if (posMs < 1000L) {
         return;
      }
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchHistorySaver(durMs, posMs, this, resolvedId, resolvedOrigin, null));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Keep the screen on and hide the system bars while playing.
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      this.setContentView(R.layout.activity_player);
      String[] urlsExtra = this.getIntent().getStringArrayExtra("playlist_urls");
      List urls;
      if (urlsExtra != null) {
         urls = ArraysKt.toList(urlsExtra);
      } else {
         urls = null;
      }
      List emptyList = CollectionsKt.emptyList();
      this.playlistUrls = urls == null ? emptyList : urls;
      String[] titlesExtra = this.getIntent().getStringArrayExtra("playlist_titles");
      List titles;
      if (titlesExtra != null) {
         titles = ArraysKt.toList(titlesExtra);
      } else {
         titles = null;
      }
      this.playlistTitles = titles == null ? emptyList : titles;
      String[] idsExtra = this.getIntent().getStringArrayExtra("playlist_ids");
      List ids;
      if (idsExtra != null) {
         ids = ArraysKt.toList(idsExtra);
      } else {
         ids = null;
      }
      this.playlistIds = ids != null ? ids : emptyList;
      Intent intent = this.getIntent();
      int startIndex = 0;
      // Negative start indexes are ignored: an extra of -3 leaves startIndex at 0.
      int startIndexExtra = intent.getIntExtra("playlist_start_index", 0);
      if (startIndexExtra >= 0) {
         startIndex = startIndexExtra;
      }
      // An index past the playlist's end takes its last entry, for the title, id and player too.
      if (!this.playlistUrls.isEmpty() && startIndex > CollectionsKt.getLastIndex(this.playlistUrls)) {
         startIndex = CollectionsKt.getLastIndex(this.playlistUrls);
      }
      boolean noPlaylist = this.playlistUrls.isEmpty();
      String title = "";
      String url;
      if (!noPlaylist) {
         List urlList = this.playlistUrls;
         int lastIndex = CollectionsKt.getLastIndex(urlList);
         // The index is capped at the last index, so a startIndex above that bound reads the entry
         // at the bound instead.
         url = (String) urlList.get(startIndex <= lastIndex ? startIndex : lastIndex);
      } else {
         // Without a playlist the single url extra is used, and null becomes an empty string so
         // UrlRewriter.resolveHost always receives a non-null string.
         url = this.getIntent().getStringExtra("url");
         if (url == null) {
            url = "";
         }
      }
      String baseUrl = this.panel.getCurrentHost();
      if (baseUrl.length() == 0) {
         ServerConfig config = this.storage.serverConfig();
         baseUrl = PanelApi2.Companion.normalizeBaseUrl(config.host, config.port);
      }
      String resolved = UrlRewriter.resolveHost(url, baseUrl);
      // An empty resolved URL finishes the activity before any player is built, which leaves
      // player null for onStop.
      if (resolved.length() == 0) {
         this.finish();
         return;
      }
      this.resolvedUrl = resolved;
      String id;
      if (!this.playlistIds.isEmpty()) {
         // Playlist ids use the same startIndex as the URL, but are read through getOrNull rather than
         // through the capped lookup above.
         id = (String) CollectionsKt.getOrNull(this.playlistIds, startIndex);
      } else {
         id = this.getIntent().getStringExtra("entity_id");
         if (id == null || StringsKt.isBlank(id)) {
            id = null;
         }
      }
      this.entityId = id;
      String originExtra = this.getIntent().getStringExtra("origin");
      // Origin and parent id are kept only when they are non-null and not blank;
      // recordProgress skips saving whenever origin is null.
      this.origin = originExtra == null || StringsKt.isBlank(originExtra) ? null : originExtra;
      String parentIdExtra = this.getIntent().getStringExtra("parent_id");
      this.parentId = parentIdExtra == null || StringsKt.isBlank(parentIdExtra) ? null : parentIdExtra;
      this.resumeMs = this.getIntent().getLongExtra("resume_ms", 0L);
      this.playerView = this.findViewById(R.id.playerView);
      this.controlsView = this.findViewById(R.id.playerControls);
      TextView titleView = this.findViewById(R.id.playerTitle);
      // The title comes from the playlist when one is given and may stay empty; otherwise the
      // title extra is used, and a missing or blank value becomes "Player".
      if (!this.playlistTitles.isEmpty()) {
         String playlistTitle = (String) CollectionsKt.getOrNull(this.playlistTitles, startIndex);
         if (playlistTitle != null) {
            title = playlistTitle;
         }
      } else {
         title = this.getIntent().getStringExtra("title");
         if (title != null) {
            if (StringsKt.isBlank(title)) {
               title = null;
            }
            if (title == null) {
               title = "Player";
            }
         } else {
            title = "Player";
         }
      }
      titleView.setText(title);
      this.findViewById(R.id.playerClose).setOnClickListener(new PlayerClickListener(this, 0));
      this.findViewById(R.id.playerAspect).setOnClickListener(new PlayerClickListener(this, 1));
      this.findViewById(R.id.playerTracks).setOnClickListener(new PlayerClickListener(this, 2));
      this.playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this));
      // Stream requests go through the injected streamHttp client with the app user agent, while
      // DefaultDataSource also serves non-HTTP URIs.
      OkHttpDataSource.Factory httpFactory = new OkHttpDataSource.Factory(this.streamHttp).setUserAgent(DatabaseConfig.userAgent);
      DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, httpFactory);
      DefaultRenderersFactory renderersFactory = RenderersFactoryProvider.create(this);
      ExoPlayer.Builder builder = new ExoPlayer.Builder(this, renderersFactory)
              .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory));
      ExoPlayer exoPlayer = builder.setLoadControl(LoadProfile.VOD.toLoadControl()).build();
      // With more than one URL every playlist entry, resolved as the single URL is, becomes its own
      // source and playback starts at startIndex from position zero; a single URL, or none, plays
      // the resolved URL alone.
      if (this.playlistUrls.size() > 1) {
         Iterable urlItems = this.playlistUrls;
         int capacity = CollectionsKt.collectionSizeOrDefault(urlItems, 10);
         ArrayList<MediaSource> sources = new ArrayList<>(capacity);
         for (String item : (Iterable<String>) urlItems) {
            sources.add(buildMediaSource(UrlRewriter.resolveHost(item, baseUrl), dataSourceFactory));
         }
         exoPlayer.setMediaSources(sources, startIndex, 0L);
      } else {
         exoPlayer.setMediaSource(buildMediaSource(resolved, dataSourceFactory));
      }
      // Play-when-ready is set before prepare, so playback begins as soon as the first source has
      // buffered.
      exoPlayer.setPlayWhenReady(true);
      exoPlayer.prepare();
      exoPlayer.addListener(this.playerListener);
      this.player = exoPlayer;
      this.playerView.setPlayer(exoPlayer);
      this.playerView.setResizeMode(this.resizeMode);
      // Posting to the view makes the deferred action run on a later pass of the UI thread, after
      // onCreate has returned.
      this.playerView.post(new TaskRunner(this, 23));
   }

   @Override
   public final void onStop() {
      super.onStop();
      // Each teardown step has its own try, so a failure in one step still lets the later ones,
      // including release, run.
      try {
         Player current = this.player;
         if (current != null) {
            long currentPosition = current.getCurrentPosition();
            long duration = current.getDuration();
            // Progress is read before release because the position is gone once the player is
            // released; negative durations, as reported when the length is unknown, are saved as
            // 0.
            this.recordProgress(currentPosition, duration < 0L ? 0L : duration);
         }
      } catch (Throwable e) {
         Log.w("MediaPlayerActivity", "recordProgress failed", e);
      }
      try {
         // Removing pending hides keeps hideRunnable from touching the controls after the activity
         // stops.
         this.handler.removeCallbacks(this.hideRunnable);
      } catch (Throwable e) {}
      try {
         Player current = this.player;
         if (current != null) {
            // The listener is detached before release so no player events reach this activity
            // during teardown.
            current.removeListener(this.playerListener);
         }
      } catch (Throwable e) {}
      try {
         ExoPlayer current = this.player;
         if (current != null) {
            current.release();
         }
      } catch (Throwable e) {
         Log.w("MediaPlayerActivity", "player.release() failed", e);
      }
      // Nulling the field makes a repeated onStop skip every step instead of using a player that
      // was already released.
      this.player = null;
   }
}
