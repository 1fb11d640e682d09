/*
 * Shell activity of a TV-style app that switches between the Home, Live, Movies, Series and
 * Settings screens from a row of dock tiles. onCreate wires each tile to showSection and starts
 * background jobs for status, session and refresh. It also reads an update descriptor from remote
 * config and may show an update dialog. showSection hides every shown fragment, then shows or
 * creates the one for the chosen section and records it in currentSection. dispatchKeyEvent reads
 * currentSection and, only on the Live screen, sends remote keys to the live fragment before
 * default dispatch. A lazily built component manager is shared by generatedComponent(), performBaseCreate and
 * onDestroy.
 */
package com.selvabex.saas.ui.shell;

import kotlin.NoWhenBranchMatchedException;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Player;
import androidx.media3.ui.DialogChoiceListener;

import app.articles.ArticleRepository;
import app.home.HomeFragment;
import app.hostconfig.HostConfigFetcher;
import app.livetv.BackPressCallback;
import app.livetv.ChannelNumberJob;
import app.livetv.ClickHandler;
import app.livetv.LiveTvFragment;
import app.login.ActivityMemberInjector;
import app.movies.MoviesFragment;
import app.panel.PanelApi;
import app.series.CategorySeriesFragment;
import settings.SettingsFragment;
import app.shell.ResumeRefresher;
import app.shell.Section;
import app.shell.SectionMapInitializer;
import app.shell.SessionLoader;
import app.shell.ShellClickListener;
import app.shell.ShellRefresh;
import app.shell.StatusCoroutine;
import app.storage.ContextHolder;
import app.update.NoUpdate;
import app.update.UpdateInfo;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.widgets.DockTile;
import hilt.android.lifecycle.DefaultViewModelFactories;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;


public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public static final int DEFAULT_FLAG = 0;

    public hilt.SavedStateHandleHolder retainedComponentHolder;
    /**
     * Volatile so that the double-checked lazy creation in getComponentManager publishes a fully
     * built instance to other threads.
     */
    public volatile hilt.ActivityComponentManager componentManager;
    public HostConfigFetcher hostConfigFetcher;
    public ContextHolder contextHolder;
    public ArticleRepository articleRepository;
    public PanelApi panelApi;
    /**
     * Set once the update dialog has been shown on this instance, so a non-forced update is
     * offered at most once per instance while a forced one is shown every time.
     */
    public boolean updatePrompted;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // ── State ──
    public Section currentSection;
    // ── Dock tile id → section map ──
    public final Lazy sectionButtons;

    public MainActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector(this, 5));
        this.currentSection = Section.HOME;
        // The map behind sectionButtons goes from dock tile view id to Section; onCreate and
        // updateDockSelection both loop over it, so a new tile needs only an entry here.
        this.sectionButtons = LazyKt.lazy(new SectionMapInitializer(0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.currentSection == Section.LIVE) {
            Fragment found = getSupportFragmentManager().findFragmentByTag("f_live");
            LiveTvFragment fragment = found instanceof LiveTvFragment ? (LiveTvFragment) found : null;
            if (fragment != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    View view = fragment.overlayView;
                    if (view != null) {
                        view.getVisibility();
                    }
                }
                int keyCode = event.getKeyCode();
                View overlayView = fragment.overlayView;
                boolean overlayVisible = overlayView != null && overlayView.getVisibility() == View.VISIBLE;
                // Up/down moves focus between the overlay buttons while the overlay is shown
                if (overlayVisible && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
                    ImageButton archiveButton = fragment.archiveButton;
                    // The archive button joins the focus order only while it is visible, so the
                    // list holds four or five buttons.
                    List buttons = ArraysKt.filterNotNull(new ImageButton[]{fragment.exitButton, fragment.zoomButton,
                            fragment.refreshChannelsButton, fragment.reloadPlayerButton,
                            archiveButton == null || archiveButton.getVisibility() != View.VISIBLE ? null : archiveButton});
                    int focusedIndex = -1;
                    int index = 0;
                    for (Object button : buttons) {
                        if (((ImageButton) button).hasFocus()) {
                            focusedIndex = index;
                            break;
                        }
                        index++;
                    }
                    // When no overlay button has focus, the key is not consumed here and falls
                    // through to the checks below.
                    if (focusedIndex >= 0) {
                        // The key-down is swallowed and the move happens on key-up, so each press
                        // moves focus once.
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        // Example: focus on index 1 with DOWN targets index 2; from the last index
                        // DOWN goes to muteButton, while UP from index 0 only consumes the key.
                        int targetIndex = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? focusedIndex + 1 : focusedIndex - 1;
                        if (targetIndex >= 0 && targetIndex < buttons.size()) {
                            ((ImageButton) buttons.get(targetIndex)).requestFocus();
                            return true;
                        }
                        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            View muteButton = fragment.muteButton;
                            if (muteButton != null) {
                                muteButton.requestFocus();
                            }
                        }
                        return true;
                    }
                }
                // Only the first key-up of a press acts here, so holding a key does not repeat the
                // channel step, mute toggle or digit entry.
                if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() <= 0) {
                    // Digit keys collect a channel number of up to three digits
                    if (!overlayVisible && KeyEvent.KEYCODE_0 <= keyCode && keyCode <= KeyEvent.KEYCODE_9) {
                        StringBuilder digitBuffer = fragment.channelNumberBuffer;
                        digitBuffer.append(keyCode - KeyEvent.KEYCODE_0);
                        // The buffer keeps only the newest three digits; a fourth digit drops the
                        // oldest one.
                        if (digitBuffer.length() > 3) {
                            digitBuffer.deleteCharAt(0);
                        }
                        String digits = digitBuffer.toString();
                        Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
                        fragment.showEpgMessage("Channel " + StringsKt.takeLast(digits, 3));
                        Job pendingJob = fragment.channelNumberJob;
                        if (pendingJob != null) {
                            // Any earlier ChannelNumberJob is cancelled so that only the newest
                            // digit schedules a channel jump.
                            pendingJob.cancel((CancellationException) null);
                        }
                        // Example: pressing 1 then 2 shows the buffer 12 and schedules
                        // ChannelNumberJob; a third digit, 123, jumps right away without waiting.
                        if (digitBuffer.length() == 3) {
                            fragment.jumpToChannelByNumber();
                        } else {
                            fragment.channelNumberJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelNumberJob(fragment, null));
                        }
                        return true;
                    }
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                        case KeyEvent.KEYCODE_ESCAPE:
                            fragment.handleBackPress();
                            return true;
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_MENU:
                            // With the overlay visible, these keys are not consumed, so default
                            // dispatch delivers the press to the focused overlay button.
                            if (!overlayVisible) {
                                fragment.showOverlay(false);
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            Player player = fragment.player;
                            // Play, pause and play-pause keys all flip playWhenReady instead of
                            // setting a fixed state, and the icon is refreshed even when there is
                            // no player.
                            if (player != null) {
                                player.setPlayWhenReady(!player.getPlayWhenReady());
                            }
                            fragment.updatePlayPauseIcon();
                            return true;
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_PAGE_UP:
                        case KeyEvent.KEYCODE_CHANNEL_UP:
                            // Up, page up and channel up go to the previous channel; the down keys
                            // below go to the next one.
                            if (!overlayVisible) {
                                fragment.stepChannel(-1);
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                        case KeyEvent.KEYCODE_PAGE_DOWN:
                        case KeyEvent.KEYCODE_CHANNEL_DOWN:
                            if (!overlayVisible) {
                                fragment.stepChannel(1);
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (!overlayVisible) {
                                fragment.showOverlay(false);
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (!overlayVisible) {
                                fragment.showOverlay(true);
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_VOLUME_MUTE:
                            fragment.toggleMute();
                            return true;
                        case KeyEvent.KEYCODE_INFO:
                            fragment.showEpgView();
                            return true;
                        default:
                            break;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final hilt.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new hilt.ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The base create, with its component holder setup, must run before setContentView and
        // before anything reads the views.
        performBaseCreate(bundle);
        setContentView(R.layout.activity_main);
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.sectionButtons.getValue()).entrySet()) {
            int tileId = ((Number) entry.getKey()).intValue();
            Section section = (Section) entry.getValue();
            ((DockTile) findViewById(tileId)).setOnClickListener(new ClickHandler(8, this, section));
        }
        ((DockTile) findViewById(R.id.dockNotifications)).setOnClickListener(new ShellClickListener(this, 0));
        findViewById(R.id.headerExit).setOnClickListener(new ShellClickListener(this, 1));
        TextView statusView = (TextView) findViewById(R.id.headerStatus);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusCoroutine(this, statusView, null));
        // On a fresh start the Home section is shown explicitly; with a saved state, the section
        // whose restored fragment is not hidden is shown again, so keys and the dock follow it.
        if (bundle == null) {
            showSection(Section.HOME);
            updateDockSelection();
        } else {
            for (Section section : Section.values()) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(section.tag);
                if (restored != null && !restored.isHidden()) {
                    showSection(section);
                    updateDockSelection();
                    break;
                }
            }
        }
        // Back presses are routed through BackPressCallback registered against this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionLoader(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShellRefresh(this, null));
        // Update info is read from remote config as JSON
        Object configValue;
        // Any failure while reading remote config is caught and turned into a failure value, so
        // the update check can never crash onCreate.
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            configValue = remoteConfig.getString("app_update_".concat("noorvip"));
        } catch (Throwable e) {
            configValue = kotlin.ResultKt.createFailure(e);
        }
        // A failure value (an instance of kotlin.Result.Failure) or a non-string value becomes null, and then an
        // empty string that yields NoUpdate.
        String configString = (String) (configValue instanceof kotlin.Result.Failure ? null : configValue);
        String descriptorJson = configString != null ? StringsKt.trim(configString).toString() : null;
        if (descriptorJson == null) {
            descriptorJson = "";
        }
        int length = descriptorJson.length();
        Object updateState = NoUpdate.INSTANCE;
        if (length != 0) {
            Object parsed;
            try {
                parsed = new JSONObject(descriptorJson);
            } catch (Throwable e) {
                parsed = kotlin.ResultKt.createFailure(e);
            }
            JSONObject descriptor = (JSONObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
            if (descriptor != null) {
                int latestVersion = descriptor.optInt("latest", 0);
                int minVersion = descriptor.optInt("min", 0);
                String rawUrl = descriptor.optString("url");
                Intrinsics.checkNotNullExpressionValue(rawUrl, "optString(...)");
                String url = StringsKt.trim(rawUrl).toString();
                String rawNotes = descriptor.optString("notes");
                Intrinsics.checkNotNullExpressionValue(rawNotes, "optString(...)");
                String notes = StringsKt.trim(rawNotes).toString();
                // An update is offered only when url is not empty. Example: latest 150 and min 140
                // give an optional update, min 149 gives a forced one, and missing numbers default
                // to 0 so no update is offered.
                if (url.length() != 0) {
                    if (148 < minVersion) {
                        updateState = new UpdateInfo(latestVersion, notes, url, true);
                    } else if (148 < latestVersion) {
                        updateState = new UpdateInfo(latestVersion, notes, url, false);
                    }
                }
            }
        }
        if (updateState instanceof UpdateInfo) {
            UpdateInfo updateInfo = (UpdateInfo) updateState;
            boolean forced = updateInfo.forced;
            // A forced update ignores updatePrompted, so it is shown again whenever onCreate runs.
            if (forced || !this.updatePrompted) {
                this.updatePrompted = true;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this).setTitle(forced ? "Update required" : "Update available");
                String message = updateInfo.notes;
                // When the notes are blank, a default message worded for a forced or
                // optional update is used.
                if (StringsKt.isBlank(message)) {
                    if (forced) {
                        message = "Please update to keep using the app.";
                    } else {
                        message = "A new version is available.";
                    }
                }
                dialogBuilder.setMessage(message);
                // Only the non-forced dialog is cancelable, which is also the only one given a
                // Later button, so a forced update offers only the Update action.
                dialogBuilder.setCancelable(!forced);
                dialogBuilder.setPositiveButton("Update", new DialogChoiceListener(4, this, updateInfo));
                if (!forced) {
                    dialogBuilder.setNegativeButton("Later", null);
                }
                dialogBuilder.show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hilt.SavedStateHandleHolder componentHolder = this.retainedComponentHolder;
        if (componentHolder != null) {
            // Clears the value that performBaseCreate stored in the holder's extras field, so the
            // holder keeps nothing from this instance after it is destroyed.
            componentHolder.extras = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeRefresher(this, null));
    }

    public final void performBaseCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is created only when the application implements GeneratedComponentManager, and extras is filled only
        // when the holder's isInvalid() check passes.
        if (getApplication() instanceof GeneratedComponentManager && (this.retainedComponentHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.retainedComponentHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    public final void updateDockSelection() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.sectionButtons.getValue()).entrySet()) {
            int tileId = ((Number) entry.getKey()).intValue();
            Section section = (Section) entry.getValue();
            ((DockTile) findViewById(tileId)).setActivated(section == this.currentSection);
        }
    }

    public final void showSection(Section section) {
        // currentSection is set before the transaction is committed, so dispatchKeyEvent routes
        // keys by the new section right away.
        this.currentSection = section;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Iterable fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        // Hide every visible fragment before showing the selected section
        for (Object item : fragments) {
            Fragment fragment = (Fragment) item;
            if (!fragment.isHidden()) {
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager != null && fragmentManager != supportFragmentManager) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            + fragment.toString() + " is already attached to a FragmentManager.");
                }
                transaction.hide(fragment);
            }
        }
        // Fragments are found again by section tag, so every section keeps one instance that is
        // hidden and shown instead of recreated.
        Fragment existing = supportFragmentManager.findFragmentByTag(section.tag);
        if (existing != null) {
            FragmentManager fragmentManager = existing.getFragmentManager();
            if (fragmentManager != null && fragmentManager != supportFragmentManager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + existing.toString() + " is already attached to a FragmentManager.");
            }
            transaction.show(existing);
        } else {
            Fragment created;
            // The branch is picked by ordinal, so reordering the Section constants changes which
            // fragment each section creates; an unknown ordinal throws NoWhenBranchMatchedException.
            switch (section.ordinal()) {
                case 0:
                    created = new HomeFragment();
                    break;
                case 1:
                    created = new LiveTvFragment();
                    break;
                case 2:
                    created = new MoviesFragment();
                    break;
                case 3:
                    created = new CategorySeriesFragment();
                    break;
                case 4:
                    created = new SettingsFragment();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            transaction.add(R.id.shellContent, created, section.tag);
        }
        transaction.commit();
        View header = findViewById(R.id.header);
        View dock = findViewById(R.id.dock);
        // Both views are hidden for Live and shown for every other section, which gives the live
        // player the screen.
        boolean isLive = section == Section.LIVE;
        header.setVisibility(isLive ? View.GONE : View.VISIBLE);
        dock.setVisibility(isLive ? View.GONE : View.VISIBLE);
    }
}
