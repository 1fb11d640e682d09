/*
 * Base activity for the movie detail and media player screens; the variant passed to the
 * constructor picks which ActivityMemberInjector is registered. A hilt.ActivityComponentManager instance is created
 * lazily, once per activity, under a lock and is shared by generatedComponent() and onCreate. In
 * onCreate, when the application implements GeneratedComponentManager, a hilt.SavedStateHandleHolder is taken from that
 * instance and kept. If its isInvalid() is true, its extras field receives getDefaultViewModelCreationExtras(),
 * and onDestroy sets extras back to null.
 */
package app.movies.detail;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.login.ActivityMemberInjector;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.selvabex.saas.ui.player.MediaPlayerActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object lock;
    /**
     * volatile so that the unsynchronized first null check in componentManager sees a fully
     * published instance.
     */
    public volatile hilt.ActivityComponentManager cachedComponentManager;
    public boolean injected;
    public final int variant;
    public hilt.SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity(final int variant) {
        this.variant = variant;
        // Variant 1 casts this to MediaPlayerActivity and every other value casts it to
        // MovieDetailActivity, so the concrete class must match the variant or construction throws
        // ClassCastException.
        switch (variant) {
            case 1: {
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ActivityMemberInjector((MediaPlayerActivity)this, 3));
                return;
            }
            default: {
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ActivityMemberInjector((MovieDetailActivity)this, 1));
                return;
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every variant returns componentManager().generatedComponent(); the switch does not change the result.
        switch (this.variant) {
            case 0: {
                return this.componentManager().generatedComponent();
            }
            default: {
                return this.componentManager().generatedComponent();
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0: {
                return hilt.android.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            default: {
                return hilt.android.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }

    public final hilt.ActivityComponentManager componentManager() {
        switch (this.variant) {
            case 0: {
                // Double-checked locking: the second check inside the lock keeps two racing
                // threads from each creating an instance.
                if (this.cachedComponentManager == null) {
                    final Object lock = this.lock;
                    synchronized (lock) {
                        if (this.cachedComponentManager == null) {
                            this.cachedComponentManager = new hilt.ActivityComponentManager((Activity)this);
                        }
                    }
                }
                return this.cachedComponentManager;
            }
            default: {
                if (this.cachedComponentManager == null) {
                    final Object lock = this.lock;
                    synchronized (lock) {
                        if (this.cachedComponentManager == null) {
                            this.cachedComponentManager = new hilt.ActivityComponentManager((Activity)this);
                        }
                    }
                }
                return this.cachedComponentManager;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        switch (this.variant) {
            case 0: {
                super.onCreate(savedInstanceState);
                // Without a GeneratedComponentManager application, the holder stays null, and
                // onDestroy allows for that.
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    final hilt.SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
                    this.savedStateHandleHolder = savedStateHandleHolder;
                    if (savedStateHandleHolder.isInvalid()) {
                        this.savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
                    }
                }
                return;
            }
            default: {
                super.onCreate(savedInstanceState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    final hilt.SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
                    this.savedStateHandleHolder = savedStateHandleHolder;
                    if (savedStateHandleHolder.isInvalid()) {
                        this.savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.variant) {
            case 0: {
                // b is cleared after super.onDestroy so the holder no longer refers to the value
                // getDefaultViewModelCreationExtras() gave it once this activity is gone.
                super.onDestroy();
                final hilt.SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
                if (savedStateHandleHolder != null) {
                    savedStateHandleHolder.extras = null;
                }
                return;
            }
            default: {
                super.onDestroy();
                final hilt.SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
                if (savedStateHandleHolder != null) {
                    savedStateHandleHolder.extras = null;
                }
                return;
            }
        }
    }
}
