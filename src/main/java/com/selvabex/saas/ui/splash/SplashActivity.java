/*
 * Builds a dark splash screen entirely in code and starts startup work once it is on screen. The
 * constructor registers an injector that runs when a context becomes available. onCreate first
 * runs performOnCreate, which calls the superclass and, when the application is a GeneratedComponentManager,
 * takes the saved-state holder from the lazily created component manager and fills in its extras
 * if it asks for them. The screen is then built as a centered column of logo, name and tagline.
 * After setContentView, a SplashStartupJob is launched. onDestroy clears the holder's extras.
 */
package com.selvabex.saas.ui.splash;

import app.config.DatabaseConfig;

import app.hostconfig.HostConfigFetcher;

import app.login.ActivityMemberInjector;

import splash.SplashStartupJob;

import app.storage.ContextHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.selvabex.saas.R;
import hilt.android.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Pure-code splash — no layout XML.
 */
public final class SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Opaque near-black background. LOGO_DP is the logo edge in dp, and LABEL_SIZE is the app-name
     * text size in sp.
     */
    private static final int BG        = 0xFF0F0F10;
    private static final int LOGO_DP    = 160;
    private static final int LABEL_SIZE = 36;

    public HostConfigFetcher hostConfigFetcher;

    public SplashActivity() {
        // The injector is registered in the constructor so it is in place before any
        // context-available callback fires during creation.
        addOnContextAvailableListener(new ActivityMemberInjector(this, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must stay first, because it calls super.onCreate and sets up the saved-state holder
        // before any view is built.
        performOnCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(BG);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Converts dp to pixels. At density 2.0 the logo is 160 × 2 = 320 px square, and the
        // padding is 24 × 2 = 48 px.
        int size = (int) (LOGO_DP * root.getResources().getDisplayMetrics().density);
        int pad  = (int) (24      * root.getResources().getDisplayMetrics().density);

        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.ic_launcher_foreground);
        logo.setContentDescription(null);
        LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(size, size);
        logoLp.bottomMargin = pad;
        logo.setLayoutParams(logoLp);
        root.addView(logo);

        TextView appName = new TextView(this);
        appName.setText("Sample TV");
        appName.setTextSize(LABEL_SIZE);
        appName.setTextColor(DatabaseConfig.primaryColor);
        appName.setGravity(Gravity.CENTER);
        root.addView(appName);

        TextView tagline = new TextView(this);
        tagline.setText("PLATINUM");
        tagline.setTextSize(18f);
        tagline.setLetterSpacing(0.3f);
        tagline.setTextColor(0xFFCFCFCF);
        tagline.setGravity(Gravity.CENTER);
        root.addView(tagline);

        setContentView(root);

        // Launched after setContentView, so the job starts only once the splash views are in
        // place.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SplashStartupJob(this, null));
    }
    /**
     * The monitor for getComponentManager's double-checked creation; it is only ever used there.
     */
    public final Object lock = new Object();
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * read it without locking.
     */
    public volatile hilt.ActivityComponentManager componentManager;
    public hilt.SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;
    public ContextHolder contextHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Passes the superclass's default factory through DefaultViewModelFactories.getActivityFactory and returns that result instead of
        // the plain factory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public final hilt.ActivityComponentManager getComponentManager() {
        // Double-checked lazy creation. The outer test skips locking once the manager exists, and
        // the inner test stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new hilt.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void performOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that is itself a GeneratedComponentManager gets a saved-state holder. Otherwise
        // savedStateHandleHolder stays null, and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the creation extras the holder kept, so they are not held after the activity is
        // gone.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
