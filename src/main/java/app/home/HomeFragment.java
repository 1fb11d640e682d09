/*
 * Builds the home screen: a vertical container holding five poster rows and a SERIES label, all
 * hidden behind a loading view when onViewCreated finishes, plus a header button whose badge view goes to
 * NotificationBadgeCoroutine. The rows share MediaRowAdapter and differ only in the HomeRowSelector
 * selectors and HomeRowAction kinds they get. On attach, the component context wrapper is built
 * once, then injectDependencies pulls the notification store from the app component reached through generatedComponent().
 * HomeViewModel is reached through viewModelDelegate, which HomeRowAction also uses for removals.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.di.ActivityGraph;
import app.panel.HomeRowSelector;
import app.storage.ContextHolder;
import app.throttle.NotificationRepository;

import com.selvabex.saas.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeFragment extends Fragment implements GeneratedComponentManager<Object> {
    public MediaRowAdapter continueAdapter;
    public View continueRow;
    public MediaRowAdapter favMoviesAdapter;
    public View favMoviesRow;
    public MediaRowAdapter favSeriesAdapter;
    public View favSeriesRow;
    public MediaRowAdapter newMoviesAdapter;
    public View newMoviesRow;
    public MediaRowAdapter newSeriesAdapter;
    public View newSeriesRow;
    public TextView seriesDivider;
    /**
     * Built in the constructor from the view-model class and the store, factory and extras
     * producers; its getValue result is cast to HomeViewModel.
     */
    public final ViewModelLazy viewModelDelegate;
    public View loadingView;
    public boolean contentLoaded;
    public boolean sectionsVisible;
    /**
     * volatile so the unsynchronized first read in generatedComponent() sees either null or a fully constructed
     * manager.
     */
    public volatile hilt.FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Holds the hilt.FragmentGetContextFix.isFragmentGetContextFixDisabled result for the base context at the moment the wrapper was built; getContext()
     * consults it when the base context is later null.
     */
    public boolean hasBaseContext;
    public NotificationRepository notificationStore;
    public final Object lock = new Object();
    /**
     * Set before injection runs, so whichever of the onAttach overloads calls injectDependencies second does
     * nothing.
     */
    public boolean injected = false;

    public HomeFragment() {
        app.owner.OwnerProvider producer = new app.owner.OwnerProvider(this, 6);
        // The store, extras and factory producers all share this one holder, so they read the same
        // owner.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new app.owner.OwnerProvider(producer, 7));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(lazyOwner, 0);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(lazyOwner, 1);
        app.factory.DefaultFactory factoryProducer = new app.factory.DefaultFactory(1, this, lazyOwner);
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final int dp(int value) {
        // Multiplies by the display density and truncates: dp(24) is 66 at density 2.75 and 36 at
        // density 1.5.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public final void initComponentContext() {
        // The null check makes this run once; the wrapper and hasBaseContext keep the values from
        // the first call's base context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasBaseContext = hilt.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // Fragment.onAttach
    public final void onAttach(Context host) {
        // Same setup as below; both helpers guard against running twice, so reaching them from both onAttach
        // overloads still does no repeat work.
        super.onAttach(host);
        initComponentContext();
        injectDependencies();
    }

    @Override // Fragment.onCreateView
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "i");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return viewInflate;
    }

    @Override // Fragment.onGetLayoutInflater
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component context wrapper, so views it inflates get the wrapped context
        // instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // Fragment.onViewCreated
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "view");
        // The same id later becomes the action button's next-focus-down target, so moving down
        // from the button goes to this container.
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.homeRows);
        this.loadingView = rootView.findViewById(R.id.homeLoading);
        // Only the continue row gets all three actions: kind 3 opens the tile's movie, kind 4 asks
        // before removing, kind 0 removes. The other adapters pass null for long-click and remove,
        // so their cards hide focusView.
        this.continueAdapter = new MediaRowAdapter(new HomeRowSelector(9), new HomeRowSelector(10), new HomeRowSelector(11), new HomeRowAction(this, 3), new HomeRowAction(this, 4), new HomeRowAction(this, 0));
        this.favMoviesAdapter = createMoviesAdapter();
        this.favSeriesAdapter = createSeriesAdapter();
        // Favorite and new rows of one type get separate but identically configured adapter
        // instances.
        this.newMoviesAdapter = createMoviesAdapter();
        this.newSeriesAdapter = createSeriesAdapter();
        Intrinsics.checkNotNull(linearLayout);
        MediaRowAdapter continueRowAdapter = this.continueAdapter;
        if (continueRowAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueAdapter");
            throw null;
        }
        this.continueRow = createRow(linearLayout, "Continue Watching", continueRowAdapter);
        MediaRowAdapter favMoviesRowAdapter = this.favMoviesAdapter;
        if (favMoviesRowAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favMoviesAdapter");
            throw null;
        }
        this.favMoviesRow = createRow(linearLayout, "Favorite Movies", favMoviesRowAdapter);
        MediaRowAdapter newMoviesRowAdapter = this.newMoviesAdapter;
        if (newMoviesRowAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newMoviesAdapter");
            throw null;
        }
        this.newMoviesRow = createRow(linearLayout, "New Movies", newMoviesRowAdapter);
        // The label is built in code rather than inflated; its 12 sp text and its paddings of
        // dp(24) on three sides and dp(8) at the bottom scale with the display.
        TextView seriesLabel = new TextView(requireContext());
        seriesLabel.setText("SERIES");
        seriesLabel.setTextSize(12.0f);
        seriesLabel.setLetterSpacing(0.25f);
        seriesLabel.setTextColor(-3168710);
        seriesLabel.setPadding(dp(24), dp(24), dp(24), dp(8));
        this.seriesDivider = seriesLabel;
        MediaRowAdapter favSeriesRowAdapter = this.favSeriesAdapter;
        if (favSeriesRowAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favSeriesAdapter");
            throw null;
        }
        this.favSeriesRow = createRow(linearLayout, "Favorite Series", favSeriesRowAdapter);
        MediaRowAdapter newSeriesRowAdapter = this.newSeriesAdapter;
        if (newSeriesRowAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newSeriesAdapter");
            throw null;
        }
        this.newSeriesRow = createRow(linearLayout, "New Series", newSeriesRowAdapter);
        // Display order comes from these addView calls, not from creation order: continue,
        // favorite movies, new movies, the SERIES label, favorite series, new series.
        View continueToAdd = this.continueRow;
        if (continueToAdd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueRow");
            throw null;
        }
        linearLayout.addView(continueToAdd);
        View favMoviesToAdd = this.favMoviesRow;
        if (favMoviesToAdd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favMoviesRow");
            throw null;
        }
        linearLayout.addView(favMoviesToAdd);
        View newMoviesToAdd = this.newMoviesRow;
        if (newMoviesToAdd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newMoviesRow");
            throw null;
        }
        linearLayout.addView(newMoviesToAdd);
        TextView dividerToAdd = this.seriesDivider;
        if (dividerToAdd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seriesDivider");
            throw null;
        }
        linearLayout.addView(dividerToAdd);
        View favSeriesToAdd = this.favSeriesRow;
        if (favSeriesToAdd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favSeriesRow");
            throw null;
        }
        linearLayout.addView(favSeriesToAdd);
        View newSeriesToAdd = this.newSeriesRow;
        if (newSeriesToAdd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newSeriesRow");
            throw null;
        }
        linearLayout.addView(newSeriesToAdd);
        View continueToHide = this.continueRow;
        if (continueToHide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueRow");
            throw null;
        }
        View favMoviesToHide = this.favMoviesRow;
        if (favMoviesToHide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favMoviesRow");
            throw null;
        }
        View favSeriesToHide = this.favSeriesRow;
        if (favSeriesToHide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favSeriesRow");
            throw null;
        }
        View newMoviesToHide = this.newMoviesRow;
        if (newMoviesToHide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newMoviesRow");
            throw null;
        }
        TextView dividerToHide = this.seriesDivider;
        if (dividerToHide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seriesDivider");
            throw null;
        }
        View newSeriesToHide = this.newSeriesRow;
        if (newSeriesToHide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newSeriesRow");
            throw null;
        }
        // all sections stay hidden until content has been loaded
        Iterator iterator = CollectionsKt.listOf(new View[]{continueToHide, favMoviesToHide, favSeriesToHide, newMoviesToHide, dividerToHide, newSeriesToHide}).iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).setVisibility(View.GONE);
        }
        View loading = this.loadingView;
        if (loading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        loading.setVisibility(View.VISIBLE);
        View actionButton = rootView.findViewById(R.id.homeNotifications);
        TextView badgeView = (TextView) actionButton.findViewById(R.id.homeBadge);
        actionButton.setOnClickListener(new com.google.android.material.datepicker.NavigationClickListener(this, 1));
        actionButton.setNextFocusDownId(R.id.homeRows);
        // Both coroutines start only after every row, adapter and the loading view are assigned,
        // so they find these fields set; each receives the fragment, and the first also gets the
        // badge view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationBadgeCoroutine(this, badgeView, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeContentCoroutine(this, null));
    }

    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // The component is reached through generatedComponent(), so the first injection also creates the
            // component manager if it does not exist yet.
            AppComponent appComponent = ((ActivityGraph) generatedComponent()).appComponent;
            ContextHolder contextHolder = (ContextHolder) appComponent.contextHolderProvider.get();
            this.notificationStore = (NotificationRepository) appComponent.notificationRepositoryProvider.get();
        }
    }

    public final View createRow(LinearLayout parent, String title, RecyclerView.Adapter adapter) {
        View rowView = LayoutInflater.from(requireContext()).inflate(R.layout.item_home_row, parent, false);
        ((TextView) rowView.findViewById(R.id.rowTitle)).setText(title);
        RecyclerView recyclerView = (RecyclerView) rowView.findViewById(R.id.rowList);
        recyclerView.setAdapter(adapter);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Six off-screen item views are kept before they fall back to the shared pool, so short
        // scrolls back and forth reuse bound posters.
        recyclerView.setItemViewCacheSize(6);
        return rowView;
    }

    public final MediaRowAdapter createMoviesAdapter() {
        return new MediaRowAdapter(new HomeRowSelector(3), new HomeRowSelector(4), new HomeRowSelector(5), new HomeRowAction(this, 1), null, null);
    }

    public final MediaRowAdapter createSeriesAdapter() {
        return new MediaRowAdapter(new HomeRowSelector(6), new HomeRowSelector(7), new HomeRowSelector(8), new HomeRowAction(this, 2), null, null);
    }

    @Override // GeneratedComponentManager.generatedComponent
    public final Object generatedComponent() {
        // component manager is created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new hilt.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // Fragment.getDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hilt.android.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // Fragment.getContext
    public final Context getContext() {
        // Returns null only when there is no base context and none was seen when the wrapper was
        // built; otherwise callers get the wrapper, created here if needed.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // Fragment.onAttach
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds when no wrapper exists yet or when the activity found from the existing wrapper
        // is the activity now attaching; the message describes the other case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectDependencies();
    }
}
