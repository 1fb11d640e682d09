/*
 * Gives the live TV fragment a wrapped context and fills its dependency fields from the singleton
 * component. ensureComponentContext builds the J4.j wrapper once, and n() returns it; G clones the
 * inflater onto another J4.j, so views inflate against it. Both attach overrides, A and z, create
 * the context first and then call injectFields, which runs a single time. injectFields casts this
 * to LiveTvFragment, so only that subclass can extend this base without a ClassCastException.
 */
package app.livetv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.articles.ArticleRepository;
import app.connectivity.LoadControlFactory;
import app.di.ActivityGraph;
import app.di.AppComponent;
import app.logging.StreamHttpFactory;
import app.notifications.ErrorReporter;
import app.panel.PanelApi;
import app.storage.ContextHolder;

/**
 * Base for the live TV fragment: wraps its context in the component context and
 * injects the fragment's dependencies when it is attached.
 */
public abstract class HiltBaseFragment extends k0.v_2 implements L4.b_2 {
    public J4.j componentContext;
    public boolean componentContextInjected;
    public volatile J4.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean fieldsInjected = false;

    @Override
    public final void A(Context activity) {
        super.A(activity);
        ensureComponentContext();
        injectFields();
    }

    @Override
    public final LayoutInflater G(Bundle savedInstanceState) {
        LayoutInflater inflater = super.G(savedInstanceState);
        return inflater.cloneInContext(new J4.j(inflater, this));
    }

    public final void ensureComponentContext() {
        // Created once; later calls keep the first wrapper and the flag computed alongside it.
        if (componentContext == null) {
            Context parent = super.n();
            componentContext = new J4.j(parent, this);
            componentContextInjected = A2.f_2.y(super.n());
        }
    }

    public final void injectFields() {
        if (!fieldsInjected) {
            // The flag is set before the fields are filled, so the second attach path skips
            // injection.
            fieldsInjected = true;
            Object injector = c();
            LiveTvFragment fragment = (LiveTvFragment) this;
            // Every field comes from a provider on the singleton component, reached through the
            // ActivityGraph that c() returns.
            AppComponent singleton = ((ActivityGraph) injector).appComponent;
            fragment.streamHttpClient = (okhttp3.OkHttpClient) singleton.sharedHttpClientProvider.get();
            fragment.panel = (PanelApi) singleton.panelApiProvider.get();
            fragment.streamHttpFactory = (StreamHttpFactory) singleton.streamHttpFactoryProvider.get();
            fragment.connectivity = (LoadControlFactory) singleton.loadControlFactoryProvider.get();
            fragment.hostReporter = (ErrorReporter) singleton.errorReporterProvider.get();
            fragment.auth = (ArticleRepository) singleton.articleRepositoryProvider.get();
            fragment.storage = (ContextHolder) singleton.contextHolderProvider.get();
        }
    }

    @Override
    public final Object c() {
        // Double-checked locking: the volatile field lets a manager published by one thread be
        // seen by others, and the lock keeps two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new J4.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final androidx.lifecycle.b0 d() {
        return com.bumptech.glide.e_2.t(this, super.d());
    }

    @Override
    public final Context n() {
        // Returns null only when the parent context is null and the stored flag is false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.n() == null && !componentContextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void z(Activity activity) {
        M = true;
        J4.j context = this.componentContext;
        // The condition given to d_2.j holds when no wrapper exists yet or when J4.f_2.b of the
        // wrapper is this activity; its message covers a repeated attach with a different context.
        com.bumptech.glide.d_2.j(context == null || J4.f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFields();
    }
}
