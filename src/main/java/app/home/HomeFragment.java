/*
 * Builds the home screen: a vertical container holding five poster rows and a SERIES label, all
 * hidden behind a loading view when M finishes, plus a header button whose badge view goes to
 * SeriesCountCoroutine. The rows share MediaRowAdapter and differ only in the HomeRowSelector
 * selectors and HomeRowAction kinds they get. On attach, the component context wrapper is built
 * once, then injectDependencies pulls the data store from the app component reached through c().
 * HomeViewModel is reached through viewModelDelegate, which HomeRowAction also uses for removals.
 */
package app.home;

import B3.E_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.U_2;
import androidx.lifecycle.b0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.di.ActivityGraph;
import app.panel.HomeRowSelector;
import app.storage.ContextHolder;
import app.throttle.NotificationRepository;

import java.util.Iterator;

public final class HomeFragment extends k0.v_2 implements L4.b_2 {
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
    public final E_2 viewModelDelegate;
    public View loadingView;
    public boolean contentLoaded;
    public boolean sectionsVisible;
    /**
     * volatile so the unsynchronized first read in c() sees either null or a fully constructed
     * manager.
     */
    public volatile J4.f_2 componentManager;
    public J4.j componentContext;
    /**
     * Holds the A2.f_2.y result for the base context at the moment the wrapper was built; n()
     * consults it when the base context is later null.
     */
    public boolean hasBaseContext;
    public NotificationRepository dataStore;
    public final Object lock = new Object();
    /**
     * Set before injection runs, so whichever of A and z calls injectDependencies second does
     * nothing.
     */
    public boolean injected = false;

    public HomeFragment() {
        app.owner.OwnerProvider producer = new app.owner.OwnerProvider(this, 6);
        // The store, extras and factory producers all share this one holder, so they read the same
        // owner.
        Z4.d_2 lazyOwner = y2.a_2.q(new app.owner.OwnerProvider(producer, 7));
        kotlin.reflect.KClass viewModelClass = n5.r_2.a(HomeViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(lazyOwner, 0);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(lazyOwner, 1);
        app.factory.DefaultFactory factoryProducer = new app.factory.DefaultFactory(1, this, lazyOwner);
        this.viewModelDelegate = new E_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final int dp(int value) {
        // Multiplies by the display density and truncates: dp(24) is 66 at density 2.75 and 36 at
        // density 1.5.
        return (int) (value * q().getDisplayMetrics().density);
    }

    public final void initComponentContext() {
        // The null check makes this run once; the wrapper and hasBaseContext keep the values from
        // the first call's base context.
        if (this.componentContext == null) {
            Context context = super.n();
            this.componentContext = new J4.j(context, this);
            this.hasBaseContext = A2.f_2.y(super.n());
        }
    }

    @Override // k0.v_2
    public final void A(Context host) {
        // Same setup as z; both helpers guard against running twice, so reaching them from both A
        // and z does no repeat work.
        super.A(host);
        initComponentContext();
        injectDependencies();
    }

    @Override // k0.v_2
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        n5.i_2.e(layoutInflater, "i");
        View viewInflate = layoutInflater.inflate(2131623999, viewGroup, false);
        n5.i_2.d(viewInflate, "inflate(...)");
        return viewInflate;
    }

    @Override // k0.v_2
    public final LayoutInflater G(Bundle bundle) {
        LayoutInflater inflater = super.G(bundle);
        // The inflater is cloned onto a J4.j wrapper, so views it inflates get the wrapped context
        // instead of the plain one.
        return inflater.cloneInContext(new J4.j(inflater, this));
    }

    @Override // k0.v_2
    public final void M(View rootView) {
        n5.i_2.e(rootView, "view");
        // The same id later becomes the action button's next-focus-down target, so moving down
        // from the button goes to this container.
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131428128);
        this.loadingView = rootView.findViewById(2131427772);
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
        n5.i_2.b(linearLayout);
        MediaRowAdapter continueRowAdapter = this.continueAdapter;
        if (continueRowAdapter == null) {
            n5.i_2.h("continueAdapter");
            throw null;
        }
        this.continueRow = createRow(linearLayout, "Continue Watching", continueRowAdapter);
        MediaRowAdapter favMoviesRowAdapter = this.favMoviesAdapter;
        if (favMoviesRowAdapter == null) {
            n5.i_2.h("favMoviesAdapter");
            throw null;
        }
        this.favMoviesRow = createRow(linearLayout, "Favorite Movies", favMoviesRowAdapter);
        MediaRowAdapter newMoviesRowAdapter = this.newMoviesAdapter;
        if (newMoviesRowAdapter == null) {
            n5.i_2.h("newMoviesAdapter");
            throw null;
        }
        this.newMoviesRow = createRow(linearLayout, "New Movies", newMoviesRowAdapter);
        // The label is built in code rather than inflated; its 12 sp text and its paddings of
        // dp(24) on three sides and dp(8) at the bottom scale with the display.
        TextView seriesLabel = new TextView(Q());
        seriesLabel.setText("SERIES");
        seriesLabel.setTextSize(12.0f);
        seriesLabel.setLetterSpacing(0.25f);
        seriesLabel.setTextColor(-3168710);
        seriesLabel.setPadding(dp(24), dp(24), dp(24), dp(8));
        this.seriesDivider = seriesLabel;
        MediaRowAdapter favSeriesRowAdapter = this.favSeriesAdapter;
        if (favSeriesRowAdapter == null) {
            n5.i_2.h("favSeriesAdapter");
            throw null;
        }
        this.favSeriesRow = createRow(linearLayout, "Favorite Series", favSeriesRowAdapter);
        MediaRowAdapter newSeriesRowAdapter = this.newSeriesAdapter;
        if (newSeriesRowAdapter == null) {
            n5.i_2.h("newSeriesAdapter");
            throw null;
        }
        this.newSeriesRow = createRow(linearLayout, "New Series", newSeriesRowAdapter);
        // Display order comes from these addView calls, not from creation order: continue,
        // favorite movies, new movies, the SERIES label, favorite series, new series.
        View continueToAdd = this.continueRow;
        if (continueToAdd == null) {
            n5.i_2.h("continueRow");
            throw null;
        }
        linearLayout.addView(continueToAdd);
        View favMoviesToAdd = this.favMoviesRow;
        if (favMoviesToAdd == null) {
            n5.i_2.h("favMoviesRow");
            throw null;
        }
        linearLayout.addView(favMoviesToAdd);
        View newMoviesToAdd = this.newMoviesRow;
        if (newMoviesToAdd == null) {
            n5.i_2.h("newMoviesRow");
            throw null;
        }
        linearLayout.addView(newMoviesToAdd);
        TextView dividerToAdd = this.seriesDivider;
        if (dividerToAdd == null) {
            n5.i_2.h("seriesDivider");
            throw null;
        }
        linearLayout.addView(dividerToAdd);
        View favSeriesToAdd = this.favSeriesRow;
        if (favSeriesToAdd == null) {
            n5.i_2.h("favSeriesRow");
            throw null;
        }
        linearLayout.addView(favSeriesToAdd);
        View newSeriesToAdd = this.newSeriesRow;
        if (newSeriesToAdd == null) {
            n5.i_2.h("newSeriesRow");
            throw null;
        }
        linearLayout.addView(newSeriesToAdd);
        View continueToHide = this.continueRow;
        if (continueToHide == null) {
            n5.i_2.h("continueRow");
            throw null;
        }
        View favMoviesToHide = this.favMoviesRow;
        if (favMoviesToHide == null) {
            n5.i_2.h("favMoviesRow");
            throw null;
        }
        View favSeriesToHide = this.favSeriesRow;
        if (favSeriesToHide == null) {
            n5.i_2.h("favSeriesRow");
            throw null;
        }
        View newMoviesToHide = this.newMoviesRow;
        if (newMoviesToHide == null) {
            n5.i_2.h("newMoviesRow");
            throw null;
        }
        TextView dividerToHide = this.seriesDivider;
        if (dividerToHide == null) {
            n5.i_2.h("seriesDivider");
            throw null;
        }
        View newSeriesToHide = this.newSeriesRow;
        if (newSeriesToHide == null) {
            n5.i_2.h("newSeriesRow");
            throw null;
        }
        // all sections stay hidden until content has been loaded
        Iterator iterator = a5.k.V(new View[]{continueToHide, favMoviesToHide, favSeriesToHide, newMoviesToHide, dividerToHide, newSeriesToHide}).iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).setVisibility(8);
        }
        View loading = this.loadingView;
        if (loading == null) {
            n5.i_2.h("loadingView");
            throw null;
        }
        loading.setVisibility(0);
        View actionButton = rootView.findViewById(2131427773);
        TextView badgeView = (TextView) actionButton.findViewById(2131427447);
        actionButton.setOnClickListener(new com.google.android.material.datepicker.l_2(this, 1));
        actionButton.setNextFocusDownId(2131428128);
        // Both coroutines start only after every row, adapter and the loading view are assigned,
        // so they find these fields set; each receives the fragment, and the first also gets the
        // badge view.
        w5.D_2.p(U_2.e(r()), null, null, new SeriesCountCoroutine(this, badgeView, null), 3);
        w5.D_2.p(U_2.e(r()), null, null, new LoadHomeContentCoroutine(this, null), 3);
    }

    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // The component is reached through c(), so the first injection also creates the
            // component manager if it does not exist yet.
            AppComponent appComponent = ((ActivityGraph) c()).appComponent;
            ContextHolder contextHolder = (ContextHolder) appComponent.contextHolderProvider.get();
            this.dataStore = (NotificationRepository) appComponent.notificationRepositoryProvider.get();
        }
    }

    public final View createRow(LinearLayout parent, String title, RecyclerView.Adapter adapter) {
        View rowView = LayoutInflater.from(Q()).inflate(2131624010, parent, false);
        ((TextView) rowView.findViewById(2131428127)).setText(title);
        RecyclerView recyclerView = (RecyclerView) rowView.findViewById(2131428125);
        recyclerView.setAdapter(adapter);
        Q();
        recyclerView.setLayoutManager(new LinearLayoutManager(Q(), 0, false));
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

    @Override // L4.b_2
    public final Object c() {
        // component manager is created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new J4.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override // k0.v_2
    public final b0 d() {
        return com.bumptech.glide.e_2.t(this, super.d());
    }

    @Override // k0.v_2
    public final Context n() {
        // Returns null only when there is no base context and none was seen when the wrapper was
        // built; otherwise callers get the wrapper, created here if needed.
        if (super.n() == null && !this.hasBaseContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // k0.v_2
    public final void z(Activity activity) {
        this.M = true;
        J4.j contextWrapper = this.componentContext;
        // The condition holds when no wrapper exists yet or when J4.f_2.b of the existing wrapper
        // is the activity now attaching; the message describes the other case.
        com.bumptech.glide.d_2.j(contextWrapper == null || J4.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectDependencies();
    }
}
