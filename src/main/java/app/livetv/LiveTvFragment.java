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

import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.ui.widgets.EmptyStateView;
import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import w5.r0_2;
import w5.y0_2;

public final class LiveTvFragment extends HiltBaseFragment {
    public final B3.E_2 viewModelLazy;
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
    public TextView epgNowTimeText;
    public TextView epgNextTimeText;
    public TextView epgNowTitleText;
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
    public ImageButton backButton;
    public ImageButton categoryUpButton;
    public ImageButton categoryDownButton;
    public ImageButton favoriteButton;
    public ImageButton aspectButton;
    public ImageButton fullscreenButton;
    public ImageButton archiveButton;
    public BackPressCallback stateObserver;
    public y0_2 streamJob;
    public y0_2 epgJob;
    public y0_2 epgLoadJob;
    public y0_2 controlsJob;
    public y0_2 pendingRefreshJob;
    public androidx.appcompat.app.AlertDialog exitDialog;
    public y0_2 initJob;
    public ArticleRepository auth;
    public PanelApi panel;
    public okhttp3.OkHttpClient streamHttpClient;
    public StreamHttpFactory streamHttpFactory;
    public ContextHolder storage;
    public LoadControlFactory connectivity;
    public ErrorReporter hostReporter;
    public List allChannels = a5.s_2.a;
    public List channelSource = a5.s_2.a;
    public List visibleChannels = a5.s_2.a;
    public List allCategories = a5.s_2.a;
    public String channelSearchQuery = "";
    public String categorySearchQuery = "";
    public boolean playbackEnabled;
    public boolean muted;
    public float savedVolume = 1.0f;
    public String currentStreamUrl = "";
    public LiveChannelEntity currentChannel;
    public int resizeMode;
    public int retryCount;
    public boolean autoPlayed;

    public final LinkedHashMap categoryPositions = new LinkedHashMap();
    public final StringBuilder channelNumberBuffer = new StringBuilder();
    public final SimpleDateFormat epgTimeFormat;
    public final PlayerListener playerListener;

    public LiveTvFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this, 9);
        Z4.d_2 epgViewModelOwner = y2.a_2.q(new OwnerProvider(ownerProvider, 10));
        kotlin.reflect.KClass epgViewModelClass = n5.r_2.a(EpgViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(epgViewModelOwner, 2);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(epgViewModelOwner, 3);
        DefaultFactory factoryProducer = new DefaultFactory(2, this, epgViewModelOwner);
        this.viewModelLazy = new B3.E_2(epgViewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.epgTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.playerListener = new PlayerListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup container, Bundle savedInstanceState) {
        final View inflate = i.inflate(2131624000, container, false);
        return inflate;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (hidden) {
            final BackPressCallback stateObserver2 = this.stateObserver;
            if (stateObserver2 != null) {
                stateObserver2.setEnabled(false);
            }
            final Dialog exitDialog = this.exitDialog;
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
            this.releasePlayer();
            this.playbackEnabled = false;
            return;
        }
        if (this.player == null) {
            this.setupPlayer();
        }
        final BackPressCallback stateObserver3 = this.stateObserver;
        if (stateObserver3 != null) {
            stateObserver3.setEnabled(true);
        }
        final LiveChannelEntity entity = (LiveChannelEntity) a5.j.c0(this.allChannels);
        if (entity != null) {
            this.selectChannel(entity, null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!this.isHidden()) {
            if (this.player == null) {
                this.setupPlayer();
                final LiveChannelEntity entity = (LiveChannelEntity) a5.j.c0(this.allChannels);
                if (entity != null) {
                    this.selectChannel(entity, null);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.releasePlayer();
        this.playbackEnabled = false;
        r0_2 epgJob = this.epgJob;
        if (epgJob != null) {
            epgJob.b(null);
        }
        r0_2 epgLoadJob = this.epgLoadJob;
        if (epgLoadJob != null) {
            epgLoadJob.b(null);
        }
        r0_2 initJob = this.initJob;
        if (initJob != null) {
            initJob.b(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.playerView = view.findViewById(2131428039);
        this.loadingProgress = view.findViewById(2131427483);
        this.loadingView = view.findViewById(2131428280);
        this.errorText = view.findViewById(2131427641);
        this.overlayView = view.findViewById(2131428017);
        this.controlsView = view.findViewById(2131428233);
        this.epgView = view.findViewById(2131427452);
        this.epgMessageText = view.findViewById(2131428282);
        this.channelNumberText = view.findViewById(2131427443);
        this.channelNameText = view.findViewById(2131427442);
        this.categoryNameText = view.findViewById(2131427444);
        this.epgNowTimeText = view.findViewById(2131427439);
        this.epgNextTimeText = view.findViewById(2131427441);
        this.epgNowTitleText = view.findViewById(2131427440);
        this.playPauseButton = view.findViewById(2131427550);
        this.nextChannelButton = view.findViewById(2131427551);
        this.previousChannelButton = view.findViewById(2131427549);
        this.muteButton = view.findViewById(2131427552);
        this.categoriesRecycler = view.findViewById(2131427502);
        this.channelsRecycler = view.findViewById(2131427512);
        this.emptyStateView = view.findViewById(2131427513);
        this.categoriesPanel = view.findViewById(2131427503);
        this.channelsPanel = view.findViewById(2131427514);
        this.categoryHeader = view.findViewById(2131427849);
        this.channelHeader = view.findViewById(2131427850);
        this.backButton = view.findViewById(2131427476);
        this.categoryUpButton = view.findViewById(2131427478);
        this.categoryDownButton = view.findViewById(2131427475);
        this.favoriteButton = view.findViewById(2131427481);
        this.aspectButton = view.findViewById(2131427480);
        this.fullscreenButton = view.findViewById(2131427477);
        this.archiveButton = view.findViewById(2131427474);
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
            categoriesRecycler4.setOverScrollMode(2);
        }
        final RecyclerView categoriesRecycler5 = this.categoriesRecycler;
        if (categoriesRecycler5 != null) {
            final TrackListAdapter trackListAdapter = new TrackListAdapter(new LiveTvActionHandler(this, 0), new LiveTvActionHandler(this, 1), null, null, new LiveTvActionHandler(this, 2), 12);
            categoriesRecycler5.setAdapter(trackListAdapter);
        }
        final RecyclerView categoriesRecycler6 = this.categoriesRecycler;
        if (categoriesRecycler6 != null) {
            categoriesRecycler6.setNextFocusRightId(2131427512);
        }
        final RecyclerView channelsRecycler = this.channelsRecycler;
        if (channelsRecycler != null) {
            channelsRecycler.setNextFocusLeftId(2131427502);
        }
        final RecyclerView channelsRecycler2 = this.channelsRecycler;
        if (channelsRecycler2 != null) {
            channelsRecycler2.setNextFocusRightId(2131427475);
        }
        final ImageButton categoryUpButton = this.categoryUpButton;
        if (categoryUpButton != null) {
            categoryUpButton.setNextFocusUpId(2131427512);
        }
        final ImageButton categoryUpButton2 = this.categoryUpButton;
        if (categoryUpButton2 != null) {
            categoryUpButton2.setNextFocusLeftId(2131427512);
        }
        final ImageButton nextChannelButton = this.nextChannelButton;
        if (nextChannelButton != null) {
            nextChannelButton.setNextFocusUpId(2131427512);
        }
        final ImageButton playPauseButton = this.playPauseButton;
        if (playPauseButton != null) {
            playPauseButton.setNextFocusUpId(2131427512);
        }
        final ImageButton previousChannelButton = this.previousChannelButton;
        if (previousChannelButton != null) {
            previousChannelButton.setNextFocusUpId(2131427512);
        }
        final ImageButton muteButton = this.muteButton;
        if (muteButton != null) {
            muteButton.setNextFocusUpId(2131427512);
        }
        final ImageButton muteButton2 = this.muteButton;
        if (muteButton2 != null) {
            muteButton2.setNextFocusRightId(2131427475);
        }
        final ImageButton categoryDownButton = this.categoryDownButton;
        if (categoryDownButton != null) {
            categoryDownButton.setNextFocusLeftId(2131427512);
        }
        final ImageButton favoriteButton = this.favoriteButton;
        if (favoriteButton != null) {
            favoriteButton.setNextFocusLeftId(2131427512);
        }
        final ImageButton aspectButton = this.aspectButton;
        if (aspectButton != null) {
            aspectButton.setNextFocusLeftId(2131427512);
        }
        final ImageButton fullscreenButton = this.fullscreenButton;
        if (fullscreenButton != null) {
            fullscreenButton.setNextFocusLeftId(2131427512);
        }
        final ImageButton archiveButton = this.archiveButton;
        if (archiveButton != null) {
            archiveButton.setNextFocusLeftId(2131427512);
        }
        final SidebarPanelHeader categoryHeader = this.categoryHeader;
        if (categoryHeader != null) {
            categoryHeader.setLabel("CATEGORIES");
            categoryHeader.setIcon(2131231017);
            categoryHeader.setSearchHint("Search categories\u2026");
            categoryHeader.setOnHomeTap(new HomeTapHandler(this, 0));
            categoryHeader.setSurfaceColor(0);
        }
        final SidebarPanelHeader channelHeader = this.channelHeader;
        if (channelHeader != null) {
            channelHeader.setLabel("CHANNELS");
            channelHeader.setIcon(2131230998);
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
            channelsRecycler7.setItemViewCacheSize(20);
        }
        final RecyclerView channelsRecycler8 = this.channelsRecycler;
        if (channelsRecycler8 != null) {
            channelsRecycler8.setAdapter(new ChannelAdapter(new LiveTvActionHandler(this, 3), new LiveTvActionHandler(this, 4)));
        }
        final ImageButton categoryUpButton3 = this.categoryUpButton;
        if (categoryUpButton3 != null) {
            categoryUpButton3.setOnClickListener(new PlayerControlsClickListener(this, 6));
        }
        final ImageButton categoryDownButton2 = this.categoryDownButton;
        if (categoryDownButton2 != null) {
            categoryDownButton2.setOnClickListener(new PlayerControlsClickListener(this, 7));
        }
        final ImageButton favoriteButton2 = this.favoriteButton;
        if (favoriteButton2 != null) {
            favoriteButton2.setOnClickListener(new PlayerControlsClickListener(this, 8));
        }
        final ImageButton fullscreenButton2 = this.fullscreenButton;
        if (fullscreenButton2 != null) {
            fullscreenButton2.setOnClickListener(new PlayerControlsClickListener(this, 9));
        }
        final ImageButton aspectButton2 = this.aspectButton;
        if (aspectButton2 != null) {
            aspectButton2.setOnClickListener(new PlayerControlsClickListener(this, 10));
        }
        final ImageButton backButton2 = this.backButton;
        if (backButton2 != null) {
            backButton2.setOnClickListener(new PlayerControlsClickListener(this, 11));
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
            categoryHeader2.setOnSearchChanged(new LiveTvActionHandler(this, 5));
        }
        final SidebarPanelHeader channelHeader2 = this.channelHeader;
        if (channelHeader2 != null) {
            channelHeader2.setOnSearchChanged(new LiveTvActionHandler(this, 6));
        }
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        final r0_2 initJob = this.initJob;
        if (initJob != null) {
            initJob.b(null);
        }
        this.initJob = w5.D_2.p(androidx.lifecycle.U_2.e(this.getViewLifecycleOwner()), null, null, new StateObserverLauncher(this, null), 3);
        final PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setOnClickListener(new PlayerControlsClickListener(this, 3));
        }
        w5.D_2.p(androidx.lifecycle.U_2.e(this.getViewLifecycleOwner()), null, null, new CategoriesRefreshCollector(this, null), 3);
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), this.stateObserver = new BackPressCallback(this, 0));
    }

    public final String buildStreamUrl(final long streamId) {
        final ServerConfig serverConfig = this.getStorage().serverConfig();
        final String username = serverConfig.username;
        if (!u5.f_2.i0(username)) {
            final String password = serverConfig.password;
            if (!u5.f_2.i0(password)) {
                String host = this.getPanel().currentHostName();
                if (host.length() == 0) {
                    host = serverConfig.host;
                }
                if (u5.f_2.i0(host)) {
                    return null;
                }
                final String port = serverConfig.port;
                return UrlRewriter.withLiveHost((!u5.f_2.i0(port) && !port.equals("80") ? "http://" + host + ":" + port : "http://".concat(host))
                        + "/live/" + username + "/" + password + "/" + streamId + ".ts", "");
            }
        }
        return null;
    }

    public final void jumpToChannelByNumber() {
        final String string = this.channelNumberBuffer.toString();
        final Integer intOrNull = u5.m_2.Q(string);
        this.channelNumberBuffer.setLength(0);
        if (intOrNull == null) {
            return;
        }
        final Iterator iterator = this.channelSource.iterator();
        LiveChannelEntity entity = null;
        while (iterator.hasNext()) {
            final LiveChannelEntity next = (LiveChannelEntity) iterator.next();
            final Integer viewOrder = next.getViewOrder();
            if ((viewOrder != null ? viewOrder.intValue() : 0) == intOrNull.intValue()) {
                entity = next;
                break;
            }
        }
        if (entity == null) {
            return;
        }
        this.selectChannel(entity, null);
    }

    public final String formatEpgTime(final XtreamEpgEntryDto obj) {
        if ((obj != null ? obj.getStartTimestamp() : null) != null && obj.getStopTimestamp() != null) {
            final DateFormat epgTimeFormat = this.epgTimeFormat;
            return "  \u00b7  " + epgTimeFormat.format(new Date(obj.getStartTimestamp().longValue() * 1000L)) + " \u2013 "
                    + epgTimeFormat.format(new Date(obj.getStopTimestamp().longValue() * 1000L));
        }
        return "";
    }

    public final PanelApi getPanel() {
        final PanelApi panel = this.panel;
        if (panel == null) {
            n5.i_2.h("panel");
            throw null;
        }
        return panel;
    }

    public final ContextHolder getStorage() {
        final ContextHolder storage = this.storage;
        if (storage == null) {
            n5.i_2.h("storage");
            throw null;
        }
        return storage;
    }

    public final EpgViewModel getViewModel() {
        return (EpgViewModel) this.viewModelLazy.getValue();
    }

    public final void handleBackPress() {
        final View overlayView = this.overlayView;
        if (overlayView != null && overlayView.getVisibility() == 0) {
            hideOverlay();
            return;
        }
        final Dialog exitDialog = this.exitDialog;
        if (exitDialog == null || !exitDialog.isShowing()) {
            final W2.b_2 dialogBuilder = new W2.b_2(this.requireContext());
            dialogBuilder.a.f = "Do you want to exit Live TV?";
            dialogBuilder.b("No", null);
            dialogBuilder.c("Yes", new DialogClickListener(this, 0));
            this.exitDialog = dialogBuilder.a();
        }
    }

    public final void hideOverlay() {
        final View overlayView = this.overlayView;
        if (overlayView != null) {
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
        final r0_2 controlsJob = this.controlsJob;
        if (controlsJob != null) {
            controlsJob.b(null);
        }
        final View fragmentView = this.getView();
        if (fragmentView != null) {
            fragmentView.setFocusableInTouchMode(true);
            fragmentView.requestFocus();
        }
    }

    public final void playChannel(final LiveChannelEntity liveChannelEntity) {
        final LiveChannelEntity currentChannel = this.currentChannel;
        if (currentChannel != null && liveChannelEntity.getStreamId() == currentChannel.getStreamId()) {
            final r0_2 streamJob = this.streamJob;
            if (streamJob != null && streamJob.isActive()) {
                return;
            }
            final ExoPlayer player = this.player;
            if (player != null && player.getPlaybackState() != 1) {
                return;
            }
        }
        String streamUrl = this.buildStreamUrl(liveChannelEntity.getStreamId());
        if (streamUrl == null) {
            streamUrl = liveChannelEntity.getStreamUrl();
            if (streamUrl == null || u5.f_2.i0(streamUrl)) {
                streamUrl = null;
            }
            if (streamUrl == null) {
                return;
            }
        }
        final String currentHostName = this.getPanel().currentHostName();
        final String withLiveHost = UrlRewriter.withLiveHost(streamUrl, currentHostName.length() == 0 ? this.getStorage().serverConfig().host : currentHostName);
        if (this.player == null) {
            return;
        }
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
            final int n = (viewOrder != null) ? viewOrder.intValue() : 0;
            channelNumberText.setText(String.format("%03d", Arrays.copyOf(new Object[] { Integer.valueOf(n) }, 1)));
        }
        final TextView channelNameText = this.channelNameText;
        if (channelNameText != null) {
            final String displayName = liveChannelEntity.getDisplayName();
            channelNameText.setText(displayName == null ? "" : displayName);
        }
        final Iterator iterator = this.allCategories.iterator();
        LiveCategoryEntity entity = null;
        while (iterator.hasNext()) {
            final LiveCategoryEntity next = (LiveCategoryEntity) iterator.next();
            if (n5.i_2.a(u5.m_2.R(next.getId()), liveChannelEntity.getCategoryId())) {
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
            archiveButton.setVisibility(liveChannelEntity.getTvArchive() != 1 ? 8 : 0);
        }
        this.showControls();
        final EpgViewModel viewModel = this.getViewModel();
        final long streamId2 = liveChannelEntity.getStreamId();
        final r0_2 pollingJob = viewModel.pollingJob;
        if (pollingJob != null) {
            pollingJob.b(null);
        }
        final NowNext emptyNowNext = new NowNext(null, null);
        final z5.f0_2 nowNext = viewModel.nowNext;
        nowNext.m(null, emptyNowNext);
        if (streamId2 > 0L) {
            // reuse cached listings while they are fresh, otherwise fetch them again
            final CachedListings cachedListings = (CachedListings) viewModel.epgCache.get(streamId2);
            if (cachedListings != null && System.currentTimeMillis() - cachedListings.fetchedAtMillis < viewModel.cacheTtlMillis) {
                nowNext.m(null, EpgViewModel.nowNextOf(cachedListings.items));
            }
            else {
                viewModel.pollingJob = w5.D_2.p(androidx.lifecycle.U_2.g(viewModel), null, null, new EpgListingsFetcher(viewModel, streamId2, null), 3);
            }
        }
        this.currentStreamUrl = withLiveHost;
        final r0_2 streamJob2 = this.streamJob;
        if (streamJob2 != null) {
            streamJob2.b(null);
        }
        this.streamJob = w5.D_2.p(androidx.lifecycle.U_2.e(this.getViewLifecycleOwner()), null, null, new PlayerSwitcher(this, withLiveHost, null), 3);
    }

    public final void selectChannel(final LiveChannelEntity liveChannelEntity, final m5.a_2 onPlayed) {
        final Iterator iterator = this.allCategories.iterator();
        Object obj;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            obj = null;
            if (!hasNext) {
                break;
            }
            final Object next = iterator.next();
            if (n5.i_2.a(u5.m_2.R(((LiveCategoryEntity) next).getId()), liveChannelEntity.getCategoryId())) {
                obj = next;
                break;
            }
        }
        final LiveCategoryEntity entity = (LiveCategoryEntity) obj;
        final boolean adultContent = AppHelpers.isAdultContent(liveChannelEntity.getDisplayName());
        boolean b = true;
        if (!adultContent) {
            String s;
            if (entity != null) {
                s = entity.getName();
            }
            else {
                s = null;
            }
            if (s == null) {
                s = "";
            }
            if (!AppHelpers.isAdultContent(s) && liveChannelEntity.isLocked() == 0) {
                b = false;
            }
        }
        int n;
        if ((n = (b ? 1 : 0)) == 0) {
            if (entity != null) {
                n = entity.isLocked();
            }
        }
        if (n == 0) {
            this.playChannel(liveChannelEntity);
            if (onPlayed != null) {
                onPlayed.a();
            }
            return;
        }
        // adult or locked content goes through the unlock flow first
        w5.D_2.p(androidx.lifecycle.U_2.e(this.getViewLifecycleOwner()), null, null, new FavoriteToggler(this, liveChannelEntity, onPlayed, null), 3);
    }

    public final void filterCategories() {
        final String lowerCase = this.categorySearchQuery.toLowerCase(Locale.ROOT);
        List list;
        if (((Snapshot) this.getStorage().settings.j()).hideAdult) {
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
        if (lowerCase.length() != 0) {
            final List matches = new ArrayList();
            for (final Object next2 : list) {
                String name = ((LiveCategoryEntity) next2).getName();
                if (name == null) {
                    name = "";
                }
                final String lowerCase3 = name.toLowerCase(Locale.ROOT);
                if (u5.f_2.a0(lowerCase3, lowerCase, false)) {
                    matches.add(next2);
                }
            }
            list = matches;
        }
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
        final ArrayList plus = a5.j.i0(favorites, others);
        final ArrayList list2 = new ArrayList(a5.l_2.X(plus));
        int n = 0;
        for (final Object next : plus) {
            final int n2 = n + 1;
            final LiveCategoryEntity liveCategoryEntity = (LiveCategoryEntity) next;
            final String id = liveCategoryEntity.getId();
            String name = liveCategoryEntity.getName();
            if (name == null) {
                name = "";
            }
            list2.add(new BrowseRow(id, name, 2131230998, set.contains(liveCategoryEntity.getId()), Integer.valueOf(n2), liveCategoryEntity.isLocked() != 0, 8));
            n = n2;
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
            trackListAdapter.submitList(list2, new SidebarFocusRunnable(this, 3));
        }
        final SidebarPanelHeader categoryHeader = this.categoryHeader;
        if (categoryHeader != null) {
            categoryHeader.setCount(list2.size());
        }
    }

    public final void filterChannels() {
        final String lowerCase = this.channelSearchQuery.toLowerCase(Locale.ROOT);
        List visibleChannels;
        if (lowerCase.length() == 0) {
            visibleChannels = this.allChannels;
        }
        else {
            final Iterable iterable = this.channelSource;
            final List obj = new ArrayList();
            for (final Object next : iterable) {
                final LiveChannelEntity liveChannelEntity = (LiveChannelEntity) next;
                int n;
                Label_0098: {
                    final String displayName = liveChannelEntity.getDisplayName();
                    if (displayName != null) {
                        final String lowerCase2 = displayName.toLowerCase(Locale.ROOT);
                        if (u5.f_2.a0(lowerCase2, lowerCase, false)) {
                            n = 1;
                            break Label_0098;
                        }
                    }
                    final Integer viewOrder = liveChannelEntity.getViewOrder();
                    if (viewOrder != null) {
                        final String string = viewOrder.toString();
                        if (string != null) {
                            n = (u5.f_2.a0(string, lowerCase, false) ? 1 : 0);
                            break Label_0098;
                        }
                    }
                    n = 0;
                }
                if (n != 0) {
                    obj.add(next);
                }
            }
            visibleChannels = obj;
        }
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
        if (empty) {
            Z4.f_2 pair;
            if (lowerCase.length() > 0) {
                pair = new Z4.f_2("No matches", "Try a different search term.");
            }
            else {
                pair = new Z4.f_2("No channels", "This category has no channels right now.");
            }
            final String s = (String) pair.a;
            final String s2 = (String) pair.b;
            final EmptyStateView emptyStateView2 = this.emptyStateView;
            if (emptyStateView2 != null) {
                emptyStateView2.setState(s, 2131230998, s2);
            }
        }
    }

    public final void releasePlayer() {
        try {
            final r0_2 streamJob = this.streamJob;
            if (streamJob != null) {
                streamJob.b(null);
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
        this.player = null;
        this.currentChannel = null;
    }

    public final void setupPlayer() {
        final ExoPlayer oldPlayer = this.player;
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
        final okhttp3.OkHttpClient streamHttpClient = this.streamHttpClient;
        if (streamHttpClient == null) {
            n5.i_2.h("streamHttp");
            throw null;
        }
        final OkHttpDataSource.Factory dataSourceFactory = new OkHttpDataSource.Factory(streamHttpClient).setUserAgent(DatabaseConfig.userAgent);
        final DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this.requireContext()).setDataSourceFactory(dataSourceFactory);
        final Context context = this.requireContext();
        final DefaultRenderersFactory renderersFactory = RenderersFactoryProvider.create(this.requireContext());
        final ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersFactory).setMediaSourceFactory(mediaSourceFactory);
        final LoadControlFactory connectivity = this.connectivity;
        if (connectivity == null) {
            n5.i_2.h("connectivity");
            throw null;
        }
        final ExoPlayer newPlayer = builder.setLoadControl(connectivity.loadControl().build()).build();
        newPlayer.addListener(this.playerListener);
        newPlayer.setPlayWhenReady(true);
        this.player = newPlayer;
        final PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setPlayer(newPlayer);
        }
        final String scaleMode = ((Snapshot) this.getStorage().settings.j()).liveVideoFit;
        int mode;
        if (n5.i_2.a(scaleMode, "cover")) {
            mode = 4;
        }
        else if (n5.i_2.a(scaleMode, "fill")) {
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

    public final void showControls() {
        final View epgView = this.epgView;
        if (epgView != null) {
            epgView.setVisibility(0);
        }
        final r0_2 controlsJob = this.controlsJob;
        if (controlsJob != null) {
            controlsJob.b(null);
        }
        final View overlayView = this.overlayView;
        if (overlayView != null && overlayView.getVisibility() == 0) {
            return;
        }
        this.controlsJob = w5.D_2.p(androidx.lifecycle.U_2.e(this.getViewLifecycleOwner()), null, null, new ControlsAutoHider(this, null), 3);
    }

    public final void showStreamError(final String str) {
        Log.w("LiveTvFragment", "live stream error card: ".concat(str));
        final TextView errorText = this.errorText;
        if (errorText != null) {
            errorText.setText(this.getResources().getString(2132017339));
        }
        final TextView errorText2 = this.errorText;
        if (errorText2 != null) {
            errorText2.setVisibility(0);
        }
        final ErrorReporter hostReporter = this.hostReporter;
        if (hostReporter == null) {
            n5.i_2.h("hostReporter");
            throw null;
        }
        hostReporter.report(this.getPanel().currentHostName(), "live_stream");
    }

    public final void restoreFocus(final boolean b) {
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
        if (b) {
            final ImageButton categoryDownButton = this.categoryDownButton;
            if (categoryDownButton != null) {
                categoryDownButton.requestFocus();
            }
        }
        else {
            final Long s = (Long) this.getViewModel().selectedCategories.getValue();
            String string;
            if (s != null) {
                string = s.toString();
            }
            else {
                string = null;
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
            int n = -1;
            if (string != null && trackListAdapter != null) {
                final List currentList = trackListAdapter.getCurrentList();
                if (currentList != null) {
                    int index = 0;
                    for (final BrowseRow row : (List<BrowseRow>) currentList) {
                        if (n5.i_2.a(row.id, string)) {
                            n = index;
                            break;
                        }
                        ++index;
                    }
                }
            }
            if (n >= 0) {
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
                    linearLayoutManager.scrollToPositionWithOffset(n, 0);
                }
            }
            final LiveChannelEntity currentChannel = this.currentChannel;
            int n2 = -1;
            if (currentChannel != null) {
                int index = 0;
                for (final LiveChannelEntity entity : (List<LiveChannelEntity>) this.visibleChannels) {
                    if (entity.getStreamId() == currentChannel.getStreamId()) {
                        n2 = index;
                        break;
                    }
                    ++index;
                }
            }
            if (n2 >= 0) {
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
                    linearLayoutManager2.scrollToPositionWithOffset(n2, 0);
                }
                final RecyclerView channelsRecycler2 = this.channelsRecycler;
                if (channelsRecycler2 != null) {
                    channelsRecycler2.post(new PositionFocusRunnable(this, n2, 2));
                }
            }
            else {
                final RecyclerView channelsRecycler3 = this.channelsRecycler;
                if (channelsRecycler3 != null) {
                    channelsRecycler3.requestFocus();
                }
            }
        }
        final r0_2 controlsJob = this.controlsJob;
        if (controlsJob != null) {
            controlsJob.b(null);
        }
    }

    public final void showEpgMessage(final String text) {
        final TextView epgMessageText = this.epgMessageText;
        if (epgMessageText != null) {
            epgMessageText.setText(text);
        }
        final TextView epgMessageText2 = this.epgMessageText;
        if (epgMessageText2 != null) {
            epgMessageText2.setVisibility(0);
        }
        final r0_2 epgJob = this.epgJob;
        if (epgJob != null) {
            epgJob.b(null);
        }
        this.epgJob = w5.D_2.p(androidx.lifecycle.U_2.e(this.getViewLifecycleOwner()), null, null, new OverlayAutoHider(this, null), 3);
    }

    public final void toggleMute() {
        final ExoPlayer player = this.player;
        if (player == null) {
            return;
        }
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
            player.setVolume((savedVolume < 0.5f) ? 0.5f : savedVolume);
            this.muted = false;
            final ImageView muteButton2 = this.muteButton;
            if (muteButton2 != null) {
                muteButton2.setImageResource(2131231024);
            }
        }
    }

    public final void updatePlayPauseIcon() {
        final ExoPlayer player = this.player;
        boolean b = false;
        Label_0067: {
            if (player != null && player.getPlayWhenReady()) {
                final ExoPlayer player2 = this.player;
                if (!(player2 != null && player2.getPlaybackState() == 4)) {
                    b = true;
                    break Label_0067;
                }
            }
            b = false;
        }
        final ImageView playPauseButton = this.playPauseButton;
        if (playPauseButton != null) {
            int imageResource;
            if (b) {
                imageResource = android.R.drawable.ic_media_pause;
            }
            else {
                imageResource = 2131231014;
            }
            playPauseButton.setImageResource(imageResource);
        }
    }

    public final void stepChannel(final int n) {
        List allChannels;
        if ((allChannels = this.allChannels).isEmpty()) {
            allChannels = null;
        }
        if (allChannels == null) {
            return;
        }
        final LiveChannelEntity currentChannel = this.currentChannel;
        final long streamId = (currentChannel == null ? (LiveChannelEntity) a5.j.b0(allChannels) : currentChannel).getStreamId();
        final Iterator iterator = allChannels.iterator();
        int index = 0;
        int index2;
        while (true) {
            if (!iterator.hasNext()) {
                index2 = -1;
                break;
            }
            if (((LiveChannelEntity) iterator.next()).getStreamId() == streamId) {
                index2 = index;
                break;
            }
            ++index;
        }
        Integer value2 = index2;
        if (index2 < 0) {
            value2 = null;
        }
        int intValue;
        if (value2 != null) {
            intValue = value2;
        }
        else {
            intValue = 0;
        }
        final int coerceIn = y2.a_2.e(n + intValue, allChannels.size() - 1);
        if (coerceIn == intValue) {
            return;
        }
        this.selectChannel((LiveChannelEntity) allChannels.get(coerceIn), null);
    }
}
