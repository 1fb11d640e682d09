/*
 * Runs a live TV screen: an ExoPlayer surface with an overlay of category and channel sidebars,
 * playback buttons and a now/next programme strip backed by EpgViewModel. onViewCreated looks up
 * the views, builds the player and list adapters, wires D-pad focus and click handlers, and starts
 * two coroutines in the view lifecycle scope. A channel pick goes through selectChannel. It either
 * calls playChannel directly or sends locked and adult entries through a separate coroutine.
 * playChannel builds the stream URL, updates the info strip, primes the EPG state and launches the
 * player switch. The player is released whenever the fragment pauses or is hidden, and onResume or
 * onHiddenChanged rebuild it and restart from the first channel. Most background work is kept in
 * Job fields and cancelled before it is replaced.
 */
package app.livetv;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.ui.widgets.EmptyStateView;
import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.config.DatabaseConfig;
import app.factory.DefaultFactory;
import app.ui.PositionFocusRunnable;
import app.home.ViewModelOwnerLambda;
import app.connectivity.LoadControlFactory;
import app.logging.StreamHttpFactory;
import app.movies.detail.BrowseRow;
import app.movies.detail.TrackListAdapter;
import app.articles.ArticleRepository;
import app.livetv.EpgViewModel.NowNext;
import app.notifications.ErrorReporter;
import app.owner.OwnerProvider;
import app.panel.PanelApi;
import app.panel.UrlRewriter;
import app.renderers.RenderersFactoryProvider;
import app.storage.ContextHolder;
import app.storage.ServerConfig;
import app.storage.Snapshot;
import app.util.AppHelpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveTvFragment extends HiltBaseFragment {
    /**
     * Resolves EpgViewModel lazily through the producers assembled in the constructor, so the view
     * model is first created when getViewModel is first called rather than when the fragment is
     * constructed.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Null whenever playback has been torn down. onResume and onHiddenChanged treat null as the
     * signal to rebuild through setupPlayer, and playChannel returns without changing any state
     * while it is null.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    public ProgressBar loadingProgress;
    public TextView errorText;
    public TextView epgMessageText;
    public View loadingView;
    public View overlayView;
    public View controlsView;
    public View epgView;
    public TextView channelNumberText;
    public TextView channelNameText;
    public TextView categoryNameText;
    public TextView clockText;
    public TextView nextText;
    public TextView nowText;
    public ImageButton playPauseButton;
    public ImageButton nextChannelButton;
    public ImageButton previousChannelButton;
    public ImageButton muteButton;
    public RecyclerView categoriesRecycler;
    public RecyclerView channelsRecycler;
    public EmptyStateView emptyStateView;
    public View categoriesPanel;
    public View channelsPanel;
    public SidebarPanelHeader categoryHeader;
    public SidebarPanelHeader channelHeader;
    public ImageButton closeOverlayButton;
    public ImageButton channelsButton;
    public ImageButton exitButton;
    public ImageButton zoomButton;
    public ImageButton refreshChannelsButton;
    public ImageButton reloadPlayerButton;
    public ImageButton archiveButton;
    /**
     * Kept so onHiddenChanged can switch back handling off while the fragment is hidden and on
     * again when it is shown.
     */
    public BackPressCallback backPressCallback;
    /**
     * Job running the PlayerSwitcher for the current URL. playChannel treats an active job for the
     * same channel as a switch already in progress and does not launch another.
     */
    public Job streamJob;
    public Job epgMessageJob;
    public Job epgLoadJob;
    /**
     * Auto-hide timer for the EPG strip. showOverlay and hideOverlay cancel it so it cannot hide
     * the strip while the overlay is open or act after the overlay has closed.
     */
    public Job epgViewJob;
    public Job channelNumberJob;
    public androidx.appcompat.app.AlertDialog exitDialog;
    /**
     * Job of the state-observing coroutine started in onViewCreated. It is cancelled before each
     * relaunch so a recreated view never ends up with two observers.
     */
    public Job initJob;
    public ArticleRepository auth;
    public PanelApi panel;
    public okhttp3.OkHttpClient streamHttpClient;
    public StreamHttpFactory streamHttpFactory;
    public ContextHolder storage;
    public LoadControlFactory connectivity;
    public ErrorReporter hostReporter;
    /**
     * allChannels, channelSource and visibleChannels start empty so the list code below works
     * before any data arrives. stepChannel and the auto-select paths read allChannels, search and
     * number entry read channelSource, and visibleChannels mirrors what the channel adapter was
     * last given.
     */
    public List allChannels = CollectionsKt.emptyList();
    public List channelSource = CollectionsKt.emptyList();
    public List visibleChannels = CollectionsKt.emptyList();
    public List allCategories = CollectionsKt.emptyList();
    /**
     * Search queries are lower-cased with Locale.ROOT when they are applied. An empty string means
     * no text filter.
     */
    public String channelSearchQuery = "";
    public String categorySearchQuery = "";
    public boolean playbackEnabled;
    public boolean muted;
    /**
     * Volume captured just before muting so toggleMute can restore it; starts at full volume.
     */
    public float savedVolume = 1.0f;
    /**
     * URL most recently handed to PlayerSwitcher, already passed through UrlRewriter.withLiveHost
     * with the live host.
     */
    public String currentStreamUrl = "";
    /**
     * Channel that playChannel last committed to. releasePlayer clears it, so after a rebuild the
     * same channel is not mistaken for one that is still playing.
     */
    public LiveChannelEntity currentChannel;
    /**
     * Resize mode chosen in setupPlayer from the liveVideoFit setting and applied to the player
     * view.
     */
    public int resizeMode;
    /**
     * Set back to zero by playChannel each time it commits to a channel, so every new stream
     * starts with a fresh count.
     */
    public int retryCount;
    public boolean autoPlayed;

    public final LinkedHashMap categoryPositions = new LinkedHashMap();
    /**
     * Collects the digits of a typed channel number. jumpToChannelByNumber parses the buffer and
     * empties it.
     */
    public final StringBuilder channelNumberBuffer = new StringBuilder();
    /**
     * Formats EPG start and stop times as 24-hour hours and minutes in the device's default locale
     * and time zone.
     */
    public final SimpleDateFormat epgTimeFormat;
    /**
     * A single listener instance, so releasePlayer removes exactly the object that setupPlayer
     * added.
     */
    public final PlayerListener playerListener;

    public LiveTvFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this, 9);
        // LazyThreadSafetyMode.NONE skips synchronisation, so this owner lazy must only be read
        // from one thread; fragment callbacks all run on the main thread.
        Lazy epgViewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProvider, 10));
        kotlin.reflect.KClass epgViewModelClass = Reflection.getOrCreateKotlinClass(EpgViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(epgViewModelOwner, 2);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(epgViewModelOwner, 3);
        DefaultFactory factoryProducer = new DefaultFactory(2, this, epgViewModelOwner);
        this.viewModelLazy = new ViewModelLazy(epgViewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.epgTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.playerListener = new PlayerListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it (false) because the fragment manager adds the
        // returned view to the container itself.
        final View inflate = inflater.inflate(R.layout.fragment_live_tv, container, false);
        return inflate;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // When hidden, back handling and any exit dialog are shut down first. The player is then
        // released, so a hidden fragment keeps no stream running.
        if (hidden) {
            final BackPressCallback backPressCallback2 = this.backPressCallback;
            if (backPressCallback2 != null) {
                backPressCallback2.setEnabled(false);
            }
            final Dialog exitDialog = this.exitDialog;
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
            this.releasePlayer();
            this.playbackEnabled = false;
            return;
        }
        // On becoming visible, the player released on hide is rebuilt and back handling resumes.
        // Playback restarts from the first channel of allChannels rather than the one watched
        // before, because releasePlayer cleared currentChannel. If the list is still empty,
        // nothing plays.
        if (this.player == null) {
            this.setupPlayer();
        }
        final BackPressCallback backPressCallback3 = this.backPressCallback;
        if (backPressCallback3 != null) {
            backPressCallback3.setEnabled(true);
        }
        final LiveChannelEntity entity = (LiveChannelEntity) CollectionsKt.firstOrNull(this.allChannels);
        if (entity != null) {
            this.selectChannel(entity, null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The player is rebuilt only when the fragment is visible and the player is missing, which
        // is the state onPause leaves behind. A resume while hidden leaves the rebuild to
        // onHiddenChanged.
        if (!this.isHidden()) {
            if (this.player == null) {
                this.setupPlayer();
                final LiveChannelEntity entity = (LiveChannelEntity) CollectionsKt.firstOrNull(this.allChannels);
                if (entity != null) {
                    this.selectChannel(entity, null);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing releases the player and cancels the EPG message, EPG load and init jobs, so no
        // coroutine keeps updating the UI while the fragment is paused.
        this.releasePlayer();
        this.playbackEnabled = false;
        Job epgMessageJob = this.epgMessageJob;
        if (epgMessageJob != null) {
            epgMessageJob.cancel(null);
        }
        Job epgLoadJob = this.epgLoadJob;
        if (epgLoadJob != null) {
            epgLoadJob.cancel(null);
        }
        Job initJob = this.initJob;
        if (initJob != null) {
            initJob.cancel(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every view reference is looked up once here and all later code null-checks it, so a
        // layout that lacks an id simply disables that control.
        this.playerView = view.findViewById(R.id.playerView);
        this.loadingProgress = view.findViewById(R.id.loadingProgress);
        this.loadingView = view.findViewById(R.id.loadingView);
        this.errorText = view.findViewById(R.id.errorText);
        this.overlayView = view.findViewById(R.id.overlayView);
        this.controlsView = view.findViewById(R.id.controlsView);
        this.epgView = view.findViewById(R.id.epgView);
        this.epgMessageText = view.findViewById(R.id.epgMessageText);
        this.channelNumberText = view.findViewById(R.id.infoChannelNumber);
        this.channelNameText = view.findViewById(R.id.infoChannelName);
        this.categoryNameText = view.findViewById(R.id.infoCategory);
        this.clockText = view.findViewById(R.id.infoClock);
        this.nextText = view.findViewById(R.id.infoNext);
        this.nowText = view.findViewById(R.id.infoNow);
        this.playPauseButton = view.findViewById(R.id.btnPlayPause);
        this.nextChannelButton = view.findViewById(R.id.btnNext);
        this.previousChannelButton = view.findViewById(R.id.btnPrevious);
        this.muteButton = view.findViewById(R.id.btnMute);
        this.categoriesRecycler = view.findViewById(R.id.categoryList);
        this.channelsRecycler = view.findViewById(R.id.channelList);
        this.emptyStateView = view.findViewById(R.id.channelEmpty);
        this.categoriesPanel = view.findViewById(R.id.categoryPanel);
        this.channelsPanel = view.findViewById(R.id.channelPanel);
        this.categoryHeader = view.findViewById(R.id.categoryHeader);
        this.channelHeader = view.findViewById(R.id.channelHeader);
        this.closeOverlayButton = view.findViewById(R.id.btnCloseOverlay);
        this.channelsButton = view.findViewById(R.id.btnChannels);
        this.exitButton = view.findViewById(R.id.btnExit);
        this.zoomButton = view.findViewById(R.id.btnZoom);
        this.refreshChannelsButton = view.findViewById(R.id.btnRefreshChannels);
        this.reloadPlayerButton = view.findViewById(R.id.btnReloadPlayer);
        this.archiveButton = view.findViewById(R.id.btnArchive);
        // setupPlayer reads the injected stream HTTP client and connectivity factory, so injection
        // must be complete before the view is created.
        this.setupPlayer();
        final RecyclerView categoriesRecycler = this.categoriesRecycler;
        if (categoriesRecycler != null) {
            categoriesRecycler.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        }
        final RecyclerView categoriesRecycler2 = this.categoriesRecycler;
        if (categoriesRecycler2 != null) {
            categoriesRecycler2.setHasFixedSize(true);
        }
        final RecyclerView categoriesRecycler3 = this.categoriesRecycler;
        if (categoriesRecycler3 != null) {
            categoriesRecycler3.setItemAnimator(null);
        }
        final RecyclerView categoriesRecycler4 = this.categoriesRecycler;
        if (categoriesRecycler4 != null) {
            // Overscroll mode 2 is View.OVER_SCROLL_NEVER. Together with the removed item animator
            // and the fixed size, list updates redraw without animation or edge glow.
            categoriesRecycler4.setOverScrollMode(2);
        }
        final RecyclerView categoriesRecycler5 = this.categoriesRecycler;
        if (categoriesRecycler5 != null) {
            // The category adapter receives three action handlers that are bound to this fragment
            // and told apart by their integer argument.
            final TrackListAdapter trackListAdapter = new TrackListAdapter(new LiveTvActionHandler(this, 0), new LiveTvActionHandler(this, 1), null, null, new LiveTvActionHandler(this, 2), 12);
            categoriesRecycler5.setAdapter(trackListAdapter);
        }
        final RecyclerView categoriesRecycler6 = this.categoriesRecycler;
        if (categoriesRecycler6 != null) {
            // These next-focus ids set up D-pad navigation. Right from categories leads to
            // channels, and from channels left goes back to categories and right goes to the exit
            // button. Up from the bottom controls and left from the side buttons both return to
            // the channel list.
            categoriesRecycler6.setNextFocusRightId(R.id.channelList);
        }
        final RecyclerView channelsRecycler = this.channelsRecycler;
        if (channelsRecycler != null) {
            channelsRecycler.setNextFocusLeftId(R.id.categoryList);
        }
        final RecyclerView channelsRecycler2 = this.channelsRecycler;
        if (channelsRecycler2 != null) {
            channelsRecycler2.setNextFocusRightId(R.id.btnExit);
        }
        final ImageButton channelsButton = this.channelsButton;
        if (channelsButton != null) {
            channelsButton.setNextFocusUpId(R.id.channelList);
        }
        final ImageButton channelsButton2 = this.channelsButton;
        if (channelsButton2 != null) {
            channelsButton2.setNextFocusLeftId(R.id.channelList);
        }
        final ImageButton nextChannelButton = this.nextChannelButton;
        if (nextChannelButton != null) {
            nextChannelButton.setNextFocusUpId(R.id.channelList);
        }
        final ImageButton playPauseButton = this.playPauseButton;
        if (playPauseButton != null) {
            playPauseButton.setNextFocusUpId(R.id.channelList);
        }
        final ImageButton previousChannelButton = this.previousChannelButton;
        if (previousChannelButton != null) {
            previousChannelButton.setNextFocusUpId(R.id.channelList);
        }
        final ImageButton muteButton = this.muteButton;
        if (muteButton != null) {
            muteButton.setNextFocusUpId(R.id.channelList);
        }
        final ImageButton muteButton2 = this.muteButton;
        if (muteButton2 != null) {
            muteButton2.setNextFocusRightId(R.id.btnExit);
        }
        final ImageButton exitButton = this.exitButton;
        if (exitButton != null) {
            exitButton.setNextFocusLeftId(R.id.channelList);
        }
        final ImageButton zoomButton = this.zoomButton;
        if (zoomButton != null) {
            zoomButton.setNextFocusLeftId(R.id.channelList);
        }
        final ImageButton refreshChannelsButton = this.refreshChannelsButton;
        if (refreshChannelsButton != null) {
            refreshChannelsButton.setNextFocusLeftId(R.id.channelList);
        }
        final ImageButton reloadPlayerButton = this.reloadPlayerButton;
        if (reloadPlayerButton != null) {
            reloadPlayerButton.setNextFocusLeftId(R.id.channelList);
        }
        final ImageButton archiveButton = this.archiveButton;
        if (archiveButton != null) {
            archiveButton.setNextFocusLeftId(R.id.channelList);
        }
        final SidebarPanelHeader categoryHeader = this.categoryHeader;
        if (categoryHeader != null) {
            categoryHeader.setLabel("CATEGORIES");
            categoryHeader.setIcon(R.drawable.ic_playlist);
            categoryHeader.setSearchHint("Search categories\u2026");
            // Both headers are set up the same way apart from their text, icon and the index of
            // their home-tap handler.
            categoryHeader.setOnHomeTap(new HomeTapHandler(this, 0));
            categoryHeader.setSurfaceColor(0);
        }
        final SidebarPanelHeader channelHeader = this.channelHeader;
        if (channelHeader != null) {
            channelHeader.setLabel("CHANNELS");
            channelHeader.setIcon(R.drawable.ic_live_tv);
            channelHeader.setSearchHint("Search channels\u2026");
            channelHeader.setOnHomeTap(new HomeTapHandler(this, 1));
            channelHeader.setSurfaceColor(0);
        }
        final RecyclerView channelsRecycler3 = this.channelsRecycler;
        if (channelsRecycler3 != null) {
            channelsRecycler3.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        }
        final RecyclerView channelsRecycler4 = this.channelsRecycler;
        if (channelsRecycler4 != null) {
            channelsRecycler4.setHasFixedSize(true);
        }
        final RecyclerView channelsRecycler5 = this.channelsRecycler;
        if (channelsRecycler5 != null) {
            channelsRecycler5.setItemAnimator(null);
        }
        final RecyclerView channelsRecycler6 = this.channelsRecycler;
        if (channelsRecycler6 != null) {
            channelsRecycler6.setOverScrollMode(2);
        }
        final RecyclerView channelsRecycler7 = this.channelsRecycler;
        if (channelsRecycler7 != null) {
            // Keeps up to 20 off-screen channel rows cached, so scrolling back and forth rebinds
            // fewer views.
            channelsRecycler7.setItemViewCacheSize(20);
        }
        final RecyclerView channelsRecycler8 = this.channelsRecycler;
        if (channelsRecycler8 != null) {
            channelsRecycler8.setAdapter(new ChannelAdapter(new LiveTvActionHandler(this, 3), new LiveTvActionHandler(this, 4)));
        }
        final ImageButton channelsButton3 = this.channelsButton;
        if (channelsButton3 != null) {
            // Each PlayerControlsClickListener is bound to this fragment and picks its action from
            // its integer argument. Indices 0 to 11 are used once each, across these buttons and
            // the player surface set further down.
            channelsButton3.setOnClickListener(new PlayerControlsClickListener(this, 6));
        }
        final ImageButton exitButton2 = this.exitButton;
        if (exitButton2 != null) {
            exitButton2.setOnClickListener(new PlayerControlsClickListener(this, 7));
        }
        final ImageButton zoomButton2 = this.zoomButton;
        if (zoomButton2 != null) {
            zoomButton2.setOnClickListener(new PlayerControlsClickListener(this, 8));
        }
        final ImageButton reloadPlayerButton2 = this.reloadPlayerButton;
        if (reloadPlayerButton2 != null) {
            reloadPlayerButton2.setOnClickListener(new PlayerControlsClickListener(this, 9));
        }
        final ImageButton refreshChannelsButton2 = this.refreshChannelsButton;
        if (refreshChannelsButton2 != null) {
            refreshChannelsButton2.setOnClickListener(new PlayerControlsClickListener(this, 10));
        }
        final ImageButton closeOverlayButton2 = this.closeOverlayButton;
        if (closeOverlayButton2 != null) {
            closeOverlayButton2.setOnClickListener(new PlayerControlsClickListener(this, 11));
        }
        final ImageButton archiveButton2 = this.archiveButton;
        if (archiveButton2 != null) {
            archiveButton2.setOnClickListener(new PlayerControlsClickListener(this, 0));
        }
        final ImageButton playPauseButton2 = this.playPauseButton;
        if (playPauseButton2 != null) {
            playPauseButton2.setOnClickListener(new PlayerControlsClickListener(this, 1));
        }
        final ImageButton nextChannelButton2 = this.nextChannelButton;
        if (nextChannelButton2 != null) {
            nextChannelButton2.setOnClickListener(new PlayerControlsClickListener(this, 2));
        }
        final ImageButton previousChannelButton2 = this.previousChannelButton;
        if (previousChannelButton2 != null) {
            previousChannelButton2.setOnClickListener(new PlayerControlsClickListener(this, 4));
        }
        final ImageButton muteButton3 = this.muteButton;
        if (muteButton3 != null) {
            muteButton3.setOnClickListener(new PlayerControlsClickListener(this, 5));
        }
        final SidebarPanelHeader categoryHeader2 = this.categoryHeader;
        if (categoryHeader2 != null) {
            // Search text from each sidebar header goes to its own action handler, one for
            // categories and one for channels.
            categoryHeader2.setOnSearchChanged(new LiveTvActionHandler(this, 5));
        }
        final SidebarPanelHeader channelHeader2 = this.channelHeader;
        if (channelHeader2 != null) {
            channelHeader2.setOnSearchChanged(new LiveTvActionHandler(this, 6));
        }
        // The root view takes focus, so the fragment holds focus before any list or button has
        // been focused.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Any observer from an earlier view is cancelled before a new one is launched. The view
        // lifecycle scope also ends it when this view is destroyed.
        final Job initJob = this.initJob;
        if (initJob != null) {
            initJob.cancel(null);
        }
        this.initJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateObserverLauncher(this, null));
        final PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setOnClickListener(new PlayerControlsClickListener(this, 3));
        }
        // The now/next collector is not kept in a field. It ends only when the view lifecycle
        // scope ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NowNextCollector(this, null));
        // The callback is registered against the view lifecycle owner, so it is removed
        // automatically when the view is destroyed. The reference is kept for onHiddenChanged.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), this.backPressCallback = new BackPressCallback(this, 0));
    }

    /**
     * Returns null when the username or password is blank or no host can be found, which makes
     * playChannel fall back to the channel's own stream URL.
     */
    public final String buildStreamUrl(final long streamId) {
        final ServerConfig serverConfig = this.getStorage().serverConfig();
        final String username = serverConfig.username;
        if (!StringsKt.isBlank(username)) {
            final String password = serverConfig.password;
            if (!StringsKt.isBlank(password)) {
                // The panel's current host name takes priority. The stored host is used only when
                // that name is empty, and a blank result ends the method with null.
                String host = this.getPanel().currentHostName();
                if (host.length() == 0) {
                    host = serverConfig.host;
                }
                if (StringsKt.isBlank(host)) {
                    return null;
                }
                final String port = serverConfig.port;
                return UrlRewriter.withLiveHost((!StringsKt.isBlank(port) && !port.equals("80") ? "http://" + host + ":" + port : "http://".concat(host))
                        + "/live/" + username + "/" + password + "/" + streamId + ".ts", "");
            }
        }
        return null;
    }

    public final void jumpToChannelByNumber() {
        final String digits = this.channelNumberBuffer.toString();
        final Integer number = StringsKt.toIntOrNull(digits);
        // The buffer is cleared before the lookup, so every attempt starts fresh even when the
        // digits fail to parse. A number too large for an int, such as eleven nines, parses to
        // null and nothing happens.
        this.channelNumberBuffer.setLength(0);
        if (number == null) {
            return;
        }
        // The first channel in channelSource whose view order equals the number is selected. A
        // channel without a view order counts as 0, so entering 0 can select the first such
        // channel. With no match, playback stays as it is.
        final Iterator iterator = this.channelSource.iterator();
        LiveChannelEntity entity = null;
        while (iterator.hasNext()) {
            final LiveChannelEntity next = (LiveChannelEntity) iterator.next();
            final Integer viewOrder = next.getViewOrder();
            if ((viewOrder != null ? viewOrder.intValue() : 0) == number.intValue()) {
                entity = next;
                break;
            }
        }
        if (entity == null) {
            return;
        }
        this.selectChannel(entity, null);
    }

    /**
     * Returns an empty string unless the entry and both its timestamps are present. Timestamps are
     * in seconds and are multiplied by 1000 to get milliseconds. An entry from 3600 to 7200
     * renders as "  ·  01:00 – 02:00" in UTC and is shifted by the device's time zone elsewhere.
     */
    public final String formatEpgTime(final XtreamEpgEntryDto obj) {
        if ((obj != null ? obj.getStartTimestamp() : null) != null && obj.getStopTimestamp() != null) {
            final DateFormat epgTimeFormat = this.epgTimeFormat;
            return "  \u00b7  " + epgTimeFormat.format(new Date(obj.getStartTimestamp().longValue() * 1000L)) + " \u2013 "
                    + epgTimeFormat.format(new Date(obj.getStopTimestamp().longValue() * 1000L));
        }
        return "";
    }

    /**
     * Throws UninitializedPropertyAccessException if the panel was never injected; getStorage
     * follows the same rule for storage.
     */
    public final PanelApi getPanel() {
        final PanelApi panel = this.panel;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("panel");
            throw null;
        }
        return panel;
    }

    public final ContextHolder getStorage() {
        final ContextHolder storage = this.storage;
        if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
        }
        return storage;
    }

    /**
     * The first call creates or retrieves the EpgViewModel through viewModelLazy, and later calls
     * return the same instance.
     */
    public final EpgViewModel getViewModel() {
        return (EpgViewModel) this.viewModelLazy.getValue();
    }

    public final void handleBackPress() {
        final View overlayView = this.overlayView;
        // Back first closes the overlay if it is visible (0 is View.VISIBLE). Only with the
        // overlay gone does it ask whether to exit, and a dialog that is already showing is not
        // opened a second time.
        if (overlayView != null && overlayView.getVisibility() == 0) {
            hideOverlay();
            return;
        }
        final Dialog exitDialog = this.exitDialog;
        if (exitDialog == null || !exitDialog.isShowing()) {
            // The positive button's handler receives this fragment, and the negative button only
            // dismisses the dialog. The dialog is stored so onHiddenChanged can dismiss it.
            final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.requireContext());
            dialogBuilder.setMessage("Do you want to exit Live TV?");
            dialogBuilder.setNegativeButton("No", null);
            dialogBuilder.setPositiveButton("Yes", new DialogClickListener(this, 0));
            this.exitDialog = dialogBuilder.show();
        }
    }

    public final void hideOverlay() {
        final View overlayView = this.overlayView;
        if (overlayView != null) {
            // Visibility 8 (View.GONE) takes the overlay, controls and EPG strip out of the
            // layout. The EPG auto-hide job is cancelled because the strip is already hidden.
            // Focus then returns to the root view so it does not stay on a button that has
            // disappeared.
            overlayView.setVisibility(8);
        }
        final View controlsView = this.controlsView;
        if (controlsView != null) {
            controlsView.setVisibility(8);
        }
        final View epgView = this.epgView;
        if (epgView != null) {
            epgView.setVisibility(8);
        }
        final Job epgViewJob = this.epgViewJob;
        if (epgViewJob != null) {
            epgViewJob.cancel(null);
        }
        final View fragmentView = this.getView();
        if (fragmentView != null) {
            fragmentView.setFocusableInTouchMode(true);
            fragmentView.requestFocus();
        }
    }

    public final void playChannel(final LiveChannelEntity liveChannelEntity) {
        final LiveChannelEntity currentChannel = this.currentChannel;
        // Picking the channel that is already playing is ignored while its switch job is active,
        // or while the player has left state 1 (Player.STATE_IDLE). Only an idle player with no
        // active job lets the same channel restart.
        if (currentChannel != null && liveChannelEntity.getStreamId() == currentChannel.getStreamId()) {
            final Job streamJob = this.streamJob;
            if (streamJob != null && streamJob.isActive()) {
                return;
            }
            final ExoPlayer player = this.player;
            if (player != null && player.getPlaybackState() != 1) {
                return;
            }
        }
        // The URL built from the server credentials is preferred. The channel's own URL is used
        // only when that build fails and the URL is non-blank; otherwise the call does nothing.
        String streamUrl = this.buildStreamUrl(liveChannelEntity.getStreamId());
        if (streamUrl == null) {
            streamUrl = liveChannelEntity.getStreamUrl();
            if (streamUrl == null || StringsKt.isBlank(streamUrl)) {
                streamUrl = null;
            }
            if (streamUrl == null) {
                return;
            }
        }
        final String currentHostName = this.getPanel().currentHostName();
        // The host argument is the panel's current host name, or the stored config host when that
        // name is empty.
        final String withLiveHost = UrlRewriter.withLiveHost(streamUrl, currentHostName.length() == 0 ? this.getStorage().serverConfig().host : currentHostName);
        // Returning here, before any fields are changed, leaves the current channel and the UI
        // untouched when no player exists.
        if (this.player == null) {
            return;
        }
        // From this point on the channel is committed: the retry count resets and any old error
        // text is hidden.
        this.currentChannel = liveChannelEntity;
        this.retryCount = 0;
        final TextView errorText = this.errorText;
        if (errorText != null) {
            errorText.setVisibility(8);
        }
        final RecyclerView channelsRecycler = this.channelsRecycler;
        RecyclerView.Adapter adapter;
        if (channelsRecycler != null) {
            adapter = channelsRecycler.getAdapter();
        }
        else {
            adapter = null;
        }
        ChannelAdapter channelAdapter;
        if (adapter instanceof ChannelAdapter) {
            channelAdapter = (ChannelAdapter) adapter;
        }
        else {
            channelAdapter = null;
        }
        // Only the previously selected row and the newly selected row are re-highlighted, and only
        // when the selection actually changes.
        if (channelAdapter != null) {
            final Long streamId = liveChannelEntity.getStreamId();
            if (!streamId.equals(channelAdapter.selectedStreamId)) {
                final Long selectedStreamId = channelAdapter.selectedStreamId;
                channelAdapter.selectedStreamId = streamId;
                channelAdapter.highlightStream(selectedStreamId);
                channelAdapter.highlightStream(streamId);
            }
        }
        final TextView channelNumberText = this.channelNumberText;
        if (channelNumberText != null) {
            final Integer viewOrder = liveChannelEntity.getViewOrder();
            final int number = (viewOrder != null) ? viewOrder.intValue() : 0;
            // The number is shown with at least three digits, zero-padded: view order 7 shows 007,
            // 1234 shows 1234, and a missing order shows 000.
            channelNumberText.setText(String.format("%03d", Arrays.copyOf(new Object[] { Integer.valueOf(number) }, 1)));
        }
        final TextView channelNameText = this.channelNameText;
        if (channelNameText != null) {
            final String displayName = liveChannelEntity.getDisplayName();
            channelNameText.setText(displayName == null ? "" : displayName);
        }
        // Category ids are strings, parsed as longs to compare them with the channel's category
        // id. Ids that are not numbers never match, which leaves the category label empty.
        final Iterator iterator = this.allCategories.iterator();
        LiveCategoryEntity entity = null;
        while (iterator.hasNext()) {
            final LiveCategoryEntity next = (LiveCategoryEntity) iterator.next();
            if (Intrinsics.areEqual(StringsKt.toLongOrNull(next.getId()), liveChannelEntity.getCategoryId())) {
                entity = next;
                break;
            }
        }
        String categoryName = entity != null ? entity.getName() : null;
        if (categoryName == null) {
            categoryName = "";
        }
        final TextView categoryNameText = this.categoryNameText;
        if (categoryNameText != null) {
            categoryNameText.setText(categoryName);
        }
        final ImageButton archiveButton = this.archiveButton;
        if (archiveButton != null) {
            // The archive button is shown (0) only when tvArchive is exactly 1; otherwise it is
            // gone (8).
            archiveButton.setVisibility(liveChannelEntity.getTvArchive() != 1 ? 8 : 0);
        }
        // The EPG strip is shown and its auto-hide timer started, and then the view model's
        // now/next state is prepared for this stream.
        this.showEpgView();
        final EpgViewModel viewModel = this.getViewModel();
        final long streamId2 = liveChannelEntity.getStreamId();
        // The previous channel's poll is cancelled and now/next is cleared before the cache is
        // checked, so listings from the last channel never appear against this one.
        final Job pollingJob = viewModel.pollingJob;
        if (pollingJob != null) {
            pollingJob.cancel(null);
        }
        final NowNext emptyNowNext = new NowNext(null, null);
        final MutableStateFlow<NowNext> nowNext = viewModel.nowNext;
        nowNext.setValue(emptyNowNext);
        // Stream ids of 0 or below skip the EPG entirely and keep the empty now/next.
        if (streamId2 > 0L) {
            // reuse cached listings while they are fresh, otherwise fetch them again
            final CachedListings cachedListings = (CachedListings) viewModel.epgCache.get(streamId2);
            // As an example, with a TTL of 300000 ms, listings fetched 120000 ms ago are used
            // directly. Listings fetched 400000 ms ago start EpgListingsFetcher as the new polling
            // job instead.
            if (cachedListings != null && System.currentTimeMillis() - cachedListings.fetchedAtMillis < viewModel.cacheTtlMillis) {
                nowNext.setValue(EpgViewModel.nowNextOf(cachedListings.items));
            }
            else {
                viewModel.pollingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EpgListingsFetcher(viewModel, streamId2, null));
            }
        }
        // The URL is recorded, any switch still in progress is cancelled, and PlayerSwitcher is
        // launched with the rewritten URL in the view lifecycle scope, so switching stops if the
        // view is destroyed.
        this.currentStreamUrl = withLiveHost;
        final Job streamJob2 = this.streamJob;
        if (streamJob2 != null) {
            streamJob2.cancel(null);
        }
        this.streamJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerSwitcher(this, withLiveHost, null));
    }

    public final void selectChannel(final LiveChannelEntity liveChannelEntity, final Function0 onPlayed) {
        // The channel's category is found by parsing each category id as a long, as playChannel
        // does. A missing category counts as unlocked with an empty name.
        final Iterator iterator = this.allCategories.iterator();
        Object found;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            found = null;
            if (!hasNext) {
                break;
            }
            final Object next = iterator.next();
            if (Intrinsics.areEqual(StringsKt.toLongOrNull(((LiveCategoryEntity) next).getId()), liveChannelEntity.getCategoryId())) {
                found = next;
                break;
            }
        }
        final LiveCategoryEntity category = (LiveCategoryEntity) found;
        // A channel is restricted when its display name or its category name passes
        // AppHelpers.isAdultContent, or when its own isLocked value is non-zero.
        final boolean adultContent = AppHelpers.isAdultContent(liveChannelEntity.getDisplayName());
        boolean restricted = true;
        if (!adultContent) {
            String categoryName;
            if (category != null) {
                categoryName = category.getName();
            }
            else {
                categoryName = null;
            }
            if (categoryName == null) {
                categoryName = "";
            }
            if (!AppHelpers.isAdultContent(categoryName) && liveChannelEntity.isLocked() == 0) {
                restricted = false;
            }
        }
        int locked;
        // An unrestricted channel can still be locked through its category's isLocked value. Any
        // non-zero result sends it down the locked path.
        if ((locked = (restricted ? 1 : 0)) == 0) {
            if (category != null) {
                locked = category.isLocked();
            }
        }
        // Unlocked channels play straight away. The optional callback runs after playChannel
        // returns, whether or not playback was started.
        if (locked == 0) {
            this.playChannel(liveChannelEntity);
            if (onPlayed != null) {
                onPlayed.invoke();
            }
            return;
        }
        // adult or locked content goes through the unlock flow first
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LockedChannelPlayer(this, liveChannelEntity, onPlayed, null));
    }

    public final void filterCategories() {
        final String lowerCase = this.categorySearchQuery.toLowerCase(Locale.ROOT);
        List list;
        // When the hideAdult setting is on, categories whose name passes AppHelpers.isAdultContent
        // are dropped first; otherwise allCategories is used as it is.
        if (((Snapshot) this.getStorage().settings.getValue()).hideAdult) {
            final Iterable iterable = this.allCategories;
            list = new ArrayList();
            for (final Object next : iterable) {
                if (!AppHelpers.isAdultContent(((LiveCategoryEntity) next).getName())) {
                    list.add(next);
                }
            }
        }
        else {
            list = this.allCategories;
        }
        // A non-empty query keeps only categories whose lower-cased name contains it. A null name
        // is treated as empty, so such a category never survives a non-empty query.
        if (lowerCase.length() != 0) {
            final List matches = new ArrayList();
            for (final Object next2 : list) {
                String name = ((LiveCategoryEntity) next2).getName();
                if (name == null) {
                    name = "";
                }
                final String lowerName = name.toLowerCase(Locale.ROOT);
                if (StringsKt.contains(lowerName, lowerCase, false)) {
                    matches.add(next2);
                }
            }
            list = matches;
        }
        // Favourites are matched by their category id string and moved to the front, keeping the
        // relative order inside each group. With categories A, B and C and only C a favourite, the
        // rows come out as C, A, B.
        final Set set = (Set) this.getViewModel().favoriteIds.getValue();
        final ArrayList favorites = new ArrayList();
        final ArrayList others = new ArrayList();
        for (final Object category : list) {
            if (set.contains(((LiveCategoryEntity) category).getId())) {
                favorites.add(category);
                continue;
            }
            others.add(category);
        }
        final List plus = CollectionsKt.plus((Collection) favorites, (Iterable) others);
        // Each row carries its 1-based position after reordering, so the C, A, B example numbers
        // them 1, 2 and 3. Each row also carries its favourite flag and its locked flag.
        final ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(plus, 10));
        int index = 0;
        for (final Object next : plus) {
            final int position = index + 1;
            final LiveCategoryEntity liveCategoryEntity = (LiveCategoryEntity) next;
            final String id = liveCategoryEntity.getId();
            String name = liveCategoryEntity.getName();
            if (name == null) {
                name = "";
            }
            rows.add(new BrowseRow(id, name, R.drawable.ic_live_tv, set.contains(liveCategoryEntity.getId()), Integer.valueOf(position), liveCategoryEntity.isLocked() != 0, 8));
            index = position;
        }
        final RecyclerView categoriesRecycler = this.categoriesRecycler;
        RecyclerView.Adapter adapter;
        if (categoriesRecycler != null) {
            adapter = categoriesRecycler.getAdapter();
        }
        else {
            adapter = null;
        }
        TrackListAdapter trackListAdapter;
        if (adapter instanceof TrackListAdapter) {
            trackListAdapter = (TrackListAdapter) adapter;
        }
        else {
            trackListAdapter = null;
        }
        if (trackListAdapter != null) {
            // The rows are submitted together with a SidebarFocusRunnable, and the header count
            // shows the number of rows left after filtering.
            trackListAdapter.submitList(rows, new SidebarFocusRunnable(this, 3));
        }
        final SidebarPanelHeader categoryHeader = this.categoryHeader;
        if (categoryHeader != null) {
            categoryHeader.setCount(rows.size());
        }
    }

    public final void filterChannels() {
        final String lowerCase = this.channelSearchQuery.toLowerCase(Locale.ROOT);
        List visibleChannels;
        // An empty query shows allChannels unchanged, while a non-empty query searches
        // channelSource instead.
        if (lowerCase.length() == 0) {
            visibleChannels = this.allChannels;
        }
        else {
            final Iterable iterable = this.channelSource;
            final List matches = new ArrayList();
            // A channel matches when its lower-cased display name contains the query or, failing
            // that, when its view order written in decimal does. For example, the query "12"
            // matches view orders 12, 112 and 120, as well as any name containing 12.
            for (final Object next : iterable) {
                final LiveChannelEntity liveChannelEntity = (LiveChannelEntity) next;
                int matched;
                Label_0098: {
                    final String displayName = liveChannelEntity.getDisplayName();
                    if (displayName != null) {
                        final String lowerName = displayName.toLowerCase(Locale.ROOT);
                        if (StringsKt.contains(lowerName, lowerCase, false)) {
                            matched = 1;
                            break Label_0098;
                        }
                    }
                    final Integer viewOrder = liveChannelEntity.getViewOrder();
                    if (viewOrder != null) {
                        final String number = viewOrder.toString();
                        if (number != null) {
                            matched = (StringsKt.contains(number, lowerCase, false) ? 1 : 0);
                            break Label_0098;
                        }
                    }
                    matched = 0;
                }
                if (matched != 0) {
                    matches.add(next);
                }
            }
            visibleChannels = matches;
        }
        // visibleChannels is replaced before the adapter update, so showOverlay later scrolls
        // against the same list the adapter shows.
        this.visibleChannels = visibleChannels;
        final RecyclerView channelsRecycler = this.channelsRecycler;
        RecyclerView.Adapter adapter;
        if (channelsRecycler != null) {
            adapter = channelsRecycler.getAdapter();
        }
        else {
            adapter = null;
        }
        ChannelAdapter channelAdapter;
        if (adapter instanceof ChannelAdapter) {
            channelAdapter = (ChannelAdapter) adapter;
        }
        else {
            channelAdapter = null;
        }
        if (channelAdapter != null) {
            channelAdapter.submitList(this.visibleChannels, new SidebarFocusRunnable(this, 0));
        }
        final SidebarPanelHeader channelHeader = this.channelHeader;
        if (channelHeader != null) {
            channelHeader.setCount(this.visibleChannels.size());
        }
        // Exactly one of the empty-state view and the channel list is visible (0 is visible, 8 is
        // gone).
        final boolean empty = this.visibleChannels.isEmpty();
        final EmptyStateView emptyStateView = this.emptyStateView;
        if (emptyStateView != null) {
            int visibility;
            if (empty) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            emptyStateView.setVisibility(visibility);
        }
        final RecyclerView channelsRecycler2 = this.channelsRecycler;
        if (channelsRecycler2 != null) {
            int visibility2;
            if (empty) {
                visibility2 = 8;
            }
            else {
                visibility2 = 0;
            }
            channelsRecycler2.setVisibility(visibility2);
        }
        // The message depends on whether a query is active. A search with no hits suggests another
        // term, while an unfiltered empty list says the category has no channels.
        if (empty) {
            kotlin.Pair pair;
            if (lowerCase.length() > 0) {
                pair = new kotlin.Pair("No matches", "Try a different search term.");
            }
            else {
                pair = new kotlin.Pair("No channels", "This category has no channels right now.");
            }
            final String title = (String) pair.getFirst();
            final String message = (String) pair.getSecond();
            final EmptyStateView emptyStateView2 = this.emptyStateView;
            if (emptyStateView2 != null) {
                emptyStateView2.setState(title, R.drawable.ic_live_tv, message);
            }
        }
    }

    public final void releasePlayer() {
        // Each teardown step has its own try, so a failure in one step, such as detaching the
        // view, does not skip the cancel, the listener removal or the release. Only a release
        // failure is logged.
        try {
            final Job streamJob = this.streamJob;
            if (streamJob != null) {
                streamJob.cancel(null);
            }
        }
        catch (Throwable t) {}
        this.streamJob = null;
        final ExoPlayer player = this.player;
        if (player != null) {
            try {
                final PlayerView playerView = this.playerView;
                if (playerView != null) {
                    playerView.setPlayer(null);
                }
            }
            catch (Throwable t) {}
            try {
                player.removeListener(this.playerListener);
            }
            catch (Throwable t2) {}
            try {
                player.release();
            }
            catch (Throwable t3) {
                Log.w("LiveTvFragment", "player release failed", t3);
            }
        }
        // Clearing currentChannel as well means the next playChannel call for the same channel is
        // not cut short by the same-channel check.
        this.player = null;
        this.currentChannel = null;
    }

    public final void setupPlayer() {
        final ExoPlayer oldPlayer = this.player;
        // Any existing player is detached from the view and released before its reference is
        // overwritten, so repeated calls replace it rather than leave it running.
        if (oldPlayer != null) {
            try {
                final PlayerView playerView = this.playerView;
                if (playerView != null) {
                    playerView.setPlayer(null);
                }
            }
            catch (Throwable t) {}
            try {
                oldPlayer.release();
            }
            catch (Throwable t2) {
                Log.w("LiveTvFragment", "setupPlayer prior release failed", t2);
            }
        }
        // The stream HTTP client and the connectivity factory are required injections, and reading
        // either one before injection throws.
        final okhttp3.OkHttpClient streamHttpClient = this.streamHttpClient;
        if (streamHttpClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamHttp");
            throw null;
        }
        // Media requests go through OkHttp with the user agent from DatabaseConfig.
        // DefaultMediaSourceFactory picks the source type for each media item it is given.
        final OkHttpDataSource.Factory dataSourceFactory = new OkHttpDataSource.Factory(streamHttpClient).setUserAgent(DatabaseConfig.userAgent);
        final DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this.requireContext()).setDataSourceFactory(dataSourceFactory);
        final Context context = this.requireContext();
        final DefaultRenderersFactory renderersFactory = RenderersFactoryProvider.create(this.requireContext());
        final ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersFactory).setMediaSourceFactory(mediaSourceFactory);
        final LoadControlFactory connectivity = this.connectivity;
        if (connectivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectivity");
            throw null;
        }
        // The load control comes from the connectivity factory. playWhenReady is set so playback
        // starts as soon as a prepared source is ready.
        final ExoPlayer newPlayer = builder.setLoadControl(connectivity.loadControl().build()).build();
        newPlayer.addListener(this.playerListener);
        newPlayer.setPlayWhenReady(true);
        this.player = newPlayer;
        final PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setPlayer(newPlayer);
        }
        // liveVideoFit picks the player view's resize mode: "cover" gives 4 (zoom), "fill" gives 3
        // (fill), and anything else, including null, gives 0 (fit). areEqual accepts null without
        // throwing.
        final String scaleMode = ((Snapshot) this.getStorage().settings.getValue()).liveVideoFit;
        int mode;
        if (Intrinsics.areEqual(scaleMode, "cover")) {
            mode = 4;
        }
        else if (Intrinsics.areEqual(scaleMode, "fill")) {
            mode = 3;
        }
        else {
            mode = 0;
        }
        this.resizeMode = mode;
        final PlayerView playerView2 = this.playerView;
        if (playerView2 != null) {
            playerView2.setResizeMode(mode);
        }
    }

    public final void showEpgView() {
        // Shows the EPG strip and restarts its auto-hide timer. When the overlay is visible, no
        // timer is started, so the strip stays up along with the overlay.
        final View epgView = this.epgView;
        if (epgView != null) {
            epgView.setVisibility(0);
        }
        final Job epgViewJob = this.epgViewJob;
        if (epgViewJob != null) {
            epgViewJob.cancel(null);
        }
        final View overlayView = this.overlayView;
        if (overlayView != null && overlayView.getVisibility() == 0) {
            return;
        }
        this.epgViewJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EpgViewAutoHider(this, null));
    }

    public final void showStreamError(final String str) {
        // The detailed message goes only to the log, and the user sees the generic
        // live_stream_error string. The failure is then reported against the panel's current host
        // with the tag live_stream, which requires hostReporter to have been injected.
        Log.w("LiveTvFragment", "live stream error card: ".concat(str));
        final TextView errorText = this.errorText;
        if (errorText != null) {
            errorText.setText(this.getResources().getString(R.string.live_stream_error));
        }
        final TextView errorText2 = this.errorText;
        if (errorText2 != null) {
            errorText2.setVisibility(0);
        }
        final ErrorReporter hostReporter = this.hostReporter;
        if (hostReporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hostReporter");
            throw null;
        }
        hostReporter.report(this.getPanel().currentHostName(), "live_stream");
    }

    public final void showOverlay(final boolean focusButtons) {
        final View overlayView = this.overlayView;
        if (overlayView != null) {
            overlayView.setVisibility(0);
        }
        final View controlsView = this.controlsView;
        if (controlsView != null) {
            controlsView.setVisibility(0);
        }
        final View epgView = this.epgView;
        if (epgView != null) {
            epgView.setVisibility(0);
        }
        // With focusButtons set, the exit button takes focus. Otherwise both lists are scrolled to
        // the selected category and the current channel.
        if (focusButtons) {
            final ImageButton exitButton = this.exitButton;
            if (exitButton != null) {
                exitButton.requestFocus();
            }
        }
        else {
            // The selected category id is a Long in the view model but the rows hold string ids,
            // so it is compared through toString. With no selection or no match, the category list
            // stays where it is.
            final Long selectedId = (Long) this.getViewModel().selectedCategory.getValue();
            String selectedKey;
            if (selectedId != null) {
                selectedKey = selectedId.toString();
            }
            else {
                selectedKey = null;
            }
            final RecyclerView categoriesRecycler = this.categoriesRecycler;
            RecyclerView.Adapter adapter;
            if (categoriesRecycler != null) {
                adapter = categoriesRecycler.getAdapter();
            }
            else {
                adapter = null;
            }
            TrackListAdapter trackListAdapter;
            if (adapter instanceof TrackListAdapter) {
                trackListAdapter = (TrackListAdapter) adapter;
            }
            else {
                trackListAdapter = null;
            }
            int categoryPosition = -1;
            if (selectedKey != null && trackListAdapter != null) {
                final List currentList = trackListAdapter.getCurrentList();
                if (currentList != null) {
                    int index = 0;
                    for (final BrowseRow row : (List<BrowseRow>) currentList) {
                        if (Intrinsics.areEqual(row.id, selectedKey)) {
                            categoryPosition = index;
                            break;
                        }
                        ++index;
                    }
                }
            }
            if (categoryPosition >= 0) {
                final RecyclerView categoriesRecycler2 = this.categoriesRecycler;
                RecyclerView.LayoutManager layoutManager;
                if (categoriesRecycler2 != null) {
                    layoutManager = categoriesRecycler2.getLayoutManager();
                }
                else {
                    layoutManager = null;
                }
                LinearLayoutManager linearLayoutManager;
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                else {
                    linearLayoutManager = null;
                }
                if (linearLayoutManager != null) {
                    // Offset 0 places the matching row at the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(categoryPosition, 0);
                }
            }
            // The current channel is looked up by stream id in visibleChannels, the list last
            // given to the adapter. If a search hides it, focus simply goes to the channel list as
            // a whole.
            final LiveChannelEntity currentChannel = this.currentChannel;
            int channelPosition = -1;
            if (currentChannel != null) {
                int index = 0;
                for (final LiveChannelEntity entity : (List<LiveChannelEntity>) this.visibleChannels) {
                    if (entity.getStreamId() == currentChannel.getStreamId()) {
                        channelPosition = index;
                        break;
                    }
                    ++index;
                }
            }
            if (channelPosition >= 0) {
                final RecyclerView channelsRecycler = this.channelsRecycler;
                RecyclerView.LayoutManager layoutManager2;
                if (channelsRecycler != null) {
                    layoutManager2 = channelsRecycler.getLayoutManager();
                }
                else {
                    layoutManager2 = null;
                }
                LinearLayoutManager linearLayoutManager2;
                if (layoutManager2 instanceof LinearLayoutManager) {
                    linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
                }
                else {
                    linearLayoutManager2 = null;
                }
                if (linearLayoutManager2 != null) {
                    linearLayoutManager2.scrollToPositionWithOffset(channelPosition, 0);
                }
                final RecyclerView channelsRecycler2 = this.channelsRecycler;
                if (channelsRecycler2 != null) {
                    // Focus on the row is deferred with post, so it runs after the scroll request
                    // instead of while the target row may not yet be laid out.
                    channelsRecycler2.post(new PositionFocusRunnable(this, channelPosition, 2));
                }
            }
            else {
                final RecyclerView channelsRecycler3 = this.channelsRecycler;
                if (channelsRecycler3 != null) {
                    channelsRecycler3.requestFocus();
                }
            }
        }
        // The EPG auto-hide job is cancelled last, so the strip made visible above stays visible
        // while the overlay is open.
        final Job epgViewJob = this.epgViewJob;
        if (epgViewJob != null) {
            epgViewJob.cancel(null);
        }
    }

    public final void showEpgMessage(final String text) {
        // Each new message restarts the auto-hide coroutine, so the latest text gets the full
        // display time rather than what is left of an earlier timer.
        final TextView epgMessageText = this.epgMessageText;
        if (epgMessageText != null) {
            epgMessageText.setText(text);
        }
        final TextView epgMessageText2 = this.epgMessageText;
        if (epgMessageText2 != null) {
            epgMessageText2.setVisibility(0);
        }
        final Job epgMessageJob = this.epgMessageJob;
        if (epgMessageJob != null) {
            epgMessageJob.cancel(null);
        }
        this.epgMessageJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EpgMessageAutoHider(this, null));
    }

    public final void toggleMute() {
        final ExoPlayer player = this.player;
        if (player == null) {
            return;
        }
        // Muting saves the current volume and sets it to 0. With no player the method does
        // nothing.
        if (!this.muted) {
            this.savedVolume = player.getVolume();
            player.setVolume(0.0f);
            this.muted = true;
            final ImageView muteButton = this.muteButton;
            if (muteButton != null) {
                muteButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
            }
        }
        else {
            final float savedVolume = this.savedVolume;
            // Unmuting restores the saved volume but never below 0.5: a saved 0.2 comes back as
            // 0.5, while a saved 0.8 comes back as 0.8.
            player.setVolume((savedVolume < 0.5f) ? 0.5f : savedVolume);
            this.muted = false;
            final ImageView muteButton2 = this.muteButton;
            if (muteButton2 != null) {
                muteButton2.setImageResource(R.drawable.ic_volume_on);
            }
        }
    }

    public final void updatePlayPauseIcon() {
        final ExoPlayer player = this.player;
        // The pause icon shows only while playWhenReady is set and the state is not 4
        // (Player.STATE_ENDED). A missing player, a paused one or an ended stream shows the play
        // icon.
        boolean playing = false;
        Label_0067: {
            if (player != null && player.getPlayWhenReady()) {
                final ExoPlayer player2 = this.player;
                if (!(player2 != null && player2.getPlaybackState() == 4)) {
                    playing = true;
                    break Label_0067;
                }
            }
            playing = false;
        }
        final ImageView playPauseButton = this.playPauseButton;
        if (playPauseButton != null) {
            int imageResource;
            if (playing) {
                imageResource = android.R.drawable.ic_media_pause;
            }
            else {
                imageResource = R.drawable.ic_play;
            }
            playPauseButton.setImageResource(imageResource);
        }
    }

    public final void stepChannel(final int step) {
        List allChannels;
        // Steps through allChannels, not the filtered list; an empty list makes the call a no-op.
        if ((allChannels = this.allChannels).isEmpty()) {
            allChannels = null;
        }
        if (allChannels == null) {
            return;
        }
        final LiveChannelEntity currentChannel = this.currentChannel;
        // With no current channel, the first entry stands in as the current one. A current channel
        // missing from the list is also treated as index 0.
        final long streamId = (currentChannel == null ? (LiveChannelEntity) CollectionsKt.first(allChannels) : currentChannel).getStreamId();
        final Iterator iterator = allChannels.iterator();
        int index = 0;
        int currentIndex;
        while (true) {
            if (!iterator.hasNext()) {
                currentIndex = -1;
                break;
            }
            if (((LiveChannelEntity) iterator.next()).getStreamId() == streamId) {
                currentIndex = index;
                break;
            }
            ++index;
        }
        Integer found = currentIndex;
        if (currentIndex < 0) {
            found = null;
        }
        int current;
        if (found != null) {
            current = found;
        }
        else {
            current = 0;
        }
        // The target is clamped to the list bounds rather than wrapping around. With 5 channels
        // and the current one at index 4, step +1 clamps to 4 and returns; at index 0, step -1
        // clamps to 0 and returns; at index 2, step -1 selects index 1.
        final int target = RangesKt.coerceIn(step + current, 0, allChannels.size() - 1);
        if (target == current) {
            return;
        }
        this.selectChannel((LiveChannelEntity) allChannels.get(target), null);
    }
}
