/*
 * Shell activity of a TV-style app that switches between the Home, Live, Movies, Series and
 * Settings screens from a row of dock tiles. onCreate wires each tile to showSection and starts
 * background jobs for status, session and refresh. It also reads an update descriptor from remote
 * config and may show an update dialog. showSection hides every shown fragment, then shows or
 * creates the one for the chosen section and records it in currentSection. dispatchKeyEvent reads
 * currentSection and, only on the Live screen, sends remote keys to the live fragment before
 * default dispatch. A lazily built component manager is shared by c(), performBaseCreate and
 * onDestroy.
 */
package com.selvabex.saas.ui.shell;

import kotlin.NoWhenBranchMatchedException;

import L4.b_2;

import Z4.i_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.U_2;
import androidx.lifecycle.b0;
import androidx.media3.common.Player;
import androidx.media3.ui.p_2;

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

import com.selvabex.saas.ui.widgets.DockTile;
import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import k0.K_2;
import k0.v_2;
import k0.y_2;

import org.json.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import w5.D_2;
import w5.r0_2;

public final class MainActivity extends y_2 implements b_2 {

    public static final int DEFAULT_FLAG = 0;

    public B.b_2 retainedComponentHolder;
    /**
     * Volatile so that the double-checked lazy creation in getComponentManager publishes a fully
     * built instance to other threads.
     */
    public volatile J4.b_2 componentManager;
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
    public final i_2 sectionButtons;

    public MainActivity() {
        addOnContextAvailableListener(new ActivityMemberInjector(this, 5));
        this.currentSection = Section.HOME;
        // The map behind sectionButtons goes from dock tile view id to Section; onCreate and
        // updateDockSelection both loop over it, so a new tile needs only an entry here.
        this.sectionButtons = new i_2(new SectionMapInitializer(0));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public final b0 d() {
        return e_2.n(this, super.d());
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        n5.i_2.e(event, "event");
        if (this.currentSection == Section.LIVE) {
            v_2 found = m().D("f_live");
            LiveTvFragment fragment = found instanceof LiveTvFragment ? (LiveTvFragment) found : null;
            if (fragment != null) {
                if (event.getAction() == 0) {
                    View view = fragment.overlayView;
                    if (view != null) {
                        view.getVisibility();
                    }
                }
                int keyCode = event.getKeyCode();
                View overlayView = fragment.overlayView;
                boolean overlayVisible = overlayView != null && overlayView.getVisibility() == 0;
                // Up/down moves focus between the overlay buttons while the overlay is shown
                if (overlayVisible && (keyCode == 20 || keyCode == 19)) {
                    ImageButton archiveButton = fragment.archiveButton;
                    // The archive button joins the focus order only while it is visible, so the
                    // list holds four or five buttons.
                    ArrayList buttons = a5.i_2.P(new ImageButton[]{fragment.categoryDownButton, fragment.favoriteButton,
                            fragment.aspectButton, fragment.fullscreenButton,
                            archiveButton == null || archiveButton.getVisibility() != 0 ? null : archiveButton});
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
                        if (event.getAction() != 1) {
                            return true;
                        }
                        // Example: focus on index 1 with DOWN targets index 2; from the last index
                        // DOWN goes to muteButton, while UP from index 0 only consumes the key.
                        int targetIndex = keyCode == 20 ? focusedIndex + 1 : focusedIndex - 1;
                        if (targetIndex >= 0 && targetIndex < buttons.size()) {
                            ((ImageButton) buttons.get(targetIndex)).requestFocus();
                            return true;
                        }
                        if (keyCode == 20) {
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
                if (event.getAction() == 1 && event.getRepeatCount() <= 0) {
                    // Digit keys collect a channel number of up to three digits
                    if (!overlayVisible && 7 <= keyCode && keyCode < 17) {
                        StringBuilder sb = fragment.channelNumberBuffer;
                        sb.append(keyCode - 7);
                        // The buffer keeps only the newest three digits; a fourth digit drops the
                        // oldest one.
                        if (sb.length() > 3) {
                            sb.deleteCharAt(0);
                        }
                        String sb2 = sb.toString();
                        n5.i_2.d(sb2, "toString(...)");
                        fragment.showEpgMessage("Channel " + u5.f_2.m0(3, sb2));
                        r0_2 pendingJob = fragment.pendingRefreshJob;
                        if (pendingJob != null) {
                            // Any earlier ChannelNumberJob is cancelled so that only the newest
                            // digit schedules a channel jump.
                            pendingJob.b(null);
                        }
                        // Example: pressing 1 then 2 shows the buffer 12 and schedules
                        // ChannelNumberJob; a third digit, 123, jumps right away without waiting.
                        if (sb.length() == 3) {
                            fragment.jumpToChannelByNumber();
                        } else {
                            fragment.pendingRefreshJob = D_2.p(U_2.e(fragment.r()), null, null, new ChannelNumberJob(fragment, null), 3);
                        }
                        return true;
                    }
                    switch (keyCode) {
                        case 4:
                        case 111:
                            fragment.handleBackPress();
                            return true;
                        case 23:
                        case 66:
                        case 82:
                            // With the overlay visible, these keys are not consumed, so default
                            // dispatch delivers the press to the focused overlay button.
                            if (!overlayVisible) {
                                fragment.restoreFocus(false);
                                return true;
                            }
                            break;
                        case 85:
                        case 126:
                        case 127:
                            Player player = fragment.player;
                            // Play, pause and play-pause keys all flip playWhenReady instead of
                            // setting a fixed state, and the icon is refreshed even when there is
                            // no player.
                            if (player != null) {
                                player.setPlayWhenReady(!player.getPlayWhenReady());
                            }
                            fragment.updatePlayPauseIcon();
                            return true;
                        case 19:
                        case 92:
                        case 166:
                            // Up, page up and channel up go to the previous channel; the down keys
                            // below go to the next one.
                            if (!overlayVisible) {
                                fragment.stepChannel(-1);
                                return true;
                            }
                            break;
                        case 20:
                        case 93:
                        case 167:
                            if (!overlayVisible) {
                                fragment.stepChannel(1);
                                return true;
                            }
                            break;
                        case 21:
                            if (!overlayVisible) {
                                fragment.restoreFocus(false);
                                return true;
                            }
                            break;
                        case 22:
                            if (!overlayVisible) {
                                fragment.restoreFocus(true);
                                return true;
                            }
                            break;
                        case 164:
                            fragment.toggleMute();
                            return true;
                        case 165:
                            fragment.showControls();
                            return true;
                        default:
                            break;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final J4.b_2 getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new J4.b_2((Activity) this);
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
        setContentView(2131623965);
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.sectionButtons.getValue()).entrySet()) {
            int tileId = ((Number) entry.getKey()).intValue();
            Section section = (Section) entry.getValue();
            ((DockTile) findViewById(tileId)).setOnClickListener(new ClickHandler(8, this, section));
        }
        ((DockTile) findViewById(2131427607)).setOnClickListener(new ShellClickListener(this, 0));
        findViewById(2131427598).setOnClickListener(new ShellClickListener(this, 1));
        TextView statusView = (TextView) findViewById(2131427596);
        D_2.p(U_2.e(this), null, null, new StatusCoroutine(this, statusView, null), 3);
        // On a fresh start the Home section is shown explicitly; with a saved state, the section
        // whose restored fragment is not hidden is shown again, so keys and the dock follow it.
        if (bundle == null) {
            showSection(Section.HOME);
            updateDockSelection();
        } else {
            for (Section section : Section.values()) {
                v_2 restored = m().D(section.tag);
                if (restored != null && !restored.v()) {
                    showSection(section);
                    updateDockSelection();
                    break;
                }
            }
        }
        // Back presses are routed through BackPressCallback registered against this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
        D_2.p(U_2.e(this), null, null, new SessionLoader(this, null), 3);
        D_2.p(U_2.e(this), null, null, new ShellRefresh(this, null), 3);
        // Update info is read from remote config as JSON
        Object configValue;
        // Any failure while reading remote config is caught and turned into a failure value, so
        // the update check can never crash onCreate.
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            configValue = remoteConfig.getString("app_update_".concat("noorvip"));
        } catch (Throwable e) {
            configValue = A2.f_2.m(e);
        }
        // A failure value (an instance of kotlin.Result.Failure) or a non-string value becomes null, and then an
        // empty string that yields NoUpdate.
        String str = (String) (configValue instanceof kotlin.Result.Failure ? null : configValue);
        String z02 = str != null ? u5.f_2.z0(str).toString() : null;
        if (z02 == null) {
            z02 = "";
        }
        int length = z02.length();
        Object updateState = NoUpdate.INSTANCE;
        if (length != 0) {
            Object parsed;
            try {
                parsed = new JSONObject(z02);
            } catch (Throwable e) {
                parsed = A2.f_2.m(e);
            }
            JSONObject jSONObject = (JSONObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
            if (jSONObject != null) {
                int optInt = jSONObject.optInt("latest", 0);
                int optInt2 = jSONObject.optInt("min", 0);
                String optString = jSONObject.optString("url");
                n5.i_2.d(optString, "optString(...)");
                String z03 = u5.f_2.z0(optString).toString();
                String optString2 = jSONObject.optString("notes");
                n5.i_2.d(optString2, "optString(...)");
                String z04 = u5.f_2.z0(optString2).toString();
                // An update is offered only when url is not empty. Example: latest 150 and min 140
                // give an optional update, min 149 gives a forced one, and missing numbers default
                // to 0 so no update is offered.
                if (z03.length() != 0) {
                    if (148 < optInt2) {
                        updateState = new UpdateInfo(optInt, z04, z03, true);
                    } else if (148 < optInt) {
                        updateState = new UpdateInfo(optInt, z04, z03, false);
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
                W2.b_2 dialogBuilder = new W2.b_2(this).d(forced ? "Update required" : "Update available");
                String message = updateInfo.notes;
                // When u5.f_2.i0 accepts the notes, a default message worded for a forced or
                // optional update is used.
                if (u5.f_2.i0(message)) {
                    if (forced) {
                        message = "Please update to keep using the app.";
                    } else {
                        message = "A new version is available.";
                    }
                }
                i.b_2 params = dialogBuilder.a;
                params.f = message;
                // k is set only for the non-forced dialog, which is also the only one given a
                // Later button, so a forced update offers only the Update action.
                params.k = !forced;
                dialogBuilder.c("Update", new p_2(4, this, updateInfo));
                if (!forced) {
                    dialogBuilder.b("Later", null);
                }
                dialogBuilder.a();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        B.b_2 componentHolder = this.retainedComponentHolder;
        if (componentHolder != null) {
            // Clears the value that performBaseCreate stored in the holder's b field, so the
            // holder keeps nothing from this instance after it is destroyed.
            componentHolder.b = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        D_2.p(U_2.e(this), null, null, new ResumeRefresher(this, null), 3);
    }

    public final void performBaseCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is created only when the application implements b_2, and b is filled only
        // when the holder's t() check passes.
        if (getApplication() instanceof b_2 && (this.retainedComponentHolder = getComponentManager().b()).t()) {
            this.retainedComponentHolder.b = e();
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
        K_2 supportFragmentManager = m();
        n5.i_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
        k0.a_2 transaction = new k0.a_2(supportFragmentManager);
        Iterable fragments = supportFragmentManager.c.p();
        n5.i_2.d(fragments, "getFragments(...)");
        // Hide every visible fragment before showing the selected section
        for (Object item : fragments) {
            v_2 fragment = (v_2) item;
            if (!fragment.v()) {
                K_2 fragmentManager = fragment.B;
                if (fragmentManager != null && fragmentManager != transaction.q) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            + fragment.toString() + " is already attached to a FragmentManager.");
                }
                transaction.b(new k0.S_2(4, fragment));
            }
        }
        // Fragments are found again by section tag, so every section keeps one instance that is
        // hidden and shown instead of recreated.
        v_2 existing = supportFragmentManager.D(section.tag);
        if (existing != null) {
            K_2 fragmentManager = existing.B;
            if (fragmentManager != null && fragmentManager != transaction.q) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + existing.toString() + " is already attached to a FragmentManager.");
            }
            transaction.b(new k0.S_2(5, existing));
        } else {
            v_2 created;
            // The branch is picked by ordinal, so reordering the Section constants changes which
            // fragment each section creates; an unknown ordinal throws H_2.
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
            transaction.e(2131427777, created, section.tag, 1);
        }
        transaction.d(false, true);
        View findViewById = findViewById(2131427595);
        View findViewById2 = findViewById(2131427587);
        // Both views are hidden for Live and shown for every other section, which gives the live
        // player the screen.
        boolean isLive = section == Section.LIVE;
        findViewById.setVisibility(isLive ? 8 : 0);
        findViewById2.setVisibility(isLive ? 8 : 0);
    }
}
