/*
 * Gives the live TV fragment a wrapped context and fills its dependency fields from the singleton
 * component. ensureComponentContext builds the Hilt context wrapper once, and getContext()
 * returns it; onGetLayoutInflater clones the inflater onto another, so views inflate against it.
 * Both onAttach overrides, for the Context and for the Activity, create
 * the context first and then call injectFields, which runs a single time. injectFields casts this
 * to LiveTvFragment, so only that subclass can extend this base without a ClassCastException.
 */
package app.livetv;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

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
public abstract class HiltBaseFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean componentContextInjected;
    public volatile hilt.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean fieldsInjected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // Created once; later calls keep the first wrapper and the flag computed alongside it.
        if (componentContext == null) {
            Context parent = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parent, this);
            componentContextInjected = hilt.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!fieldsInjected) {
            // The flag is set before the fields are filled, so the second attach path skips
            // injection.
            fieldsInjected = true;
            Object injector = generatedComponent();
            LiveTvFragment fragment = (LiveTvFragment) this;
            // Every field comes from a provider on the singleton component, reached through the
            // ActivityGraph that generatedComponent() returns.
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
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets a manager published by one thread be
        // seen by others, and the lock keeps two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new hilt.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hilt.android.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the parent context is null and the stored flag is false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // The condition given to checkState holds when no wrapper exists yet or when findActivity of
        // the wrapper is this activity; its message covers a repeated attach with a different context.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFields();
    }
}
