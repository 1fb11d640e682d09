/*
 * Shows a series screen: a side list driven by TrackListAdapter next to a grid of SeriesEntity
 * cards driven by ContentAdapter, under a header with search and sort controls. The fragment
 * injects itself once on attach and builds its view model through a delegate. In onViewCreated it
 * wires both lists, their adapters, the focus links between them and the header callbacks, then
 * launches SidebarLoader on the view lifecycle to feed them. Its context is wrapped in a
 * FragmentContextWrapper, which getContext and the layout inflater both hand out. The component
 * holder is created once and shared behind a lock.
 */
package app.series;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.ui.widgets.EmptyStateView;
import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

import app.factory.DefaultFactory;
import app.focus.GridNavState;
import app.home.ViewModelOwnerLambda;
import app.owner.OwnerProvider;
import app.movies.detail.FocusRecyclerAction;
import detail.HeaderFocusAction;
import app.movies.detail.TrackListAdapter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CategorySeriesFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by initComponentContext and then returned by getContext for the rest of the
     * fragment's life.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is created; it decides
     * whether getContext may still return the wrapper after the base context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile, so a thread that sees it non-null in generatedComponent's unlocked check also sees
     * a fully built instance.
     */
    public volatile hilt.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs at most once even when both of them are
     * called.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel$delegate;

    /**
     * Only wires the producers into viewModel$delegate; the view model itself is reached later
     * through getViewModel, which calls getValue on every use.
     */
    public CategorySeriesFragment() {
        OwnerProvider ownerProducer = new OwnerProvider(this, 13);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 14));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(CategorySeriesViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(owner, 6);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(owner, 7);
        DefaultFactory factoryProducer = new DefaultFactory(4, this, owner);
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            generatedComponent().getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "i");
        // Inflates without attaching to the container, because the fragment machinery adds the
        // returned view itself.
        View root = layoutInflater.inflate(2131624001, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
        return root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views it inflates see a FragmentContextWrapper built around
        // the base inflater, not the plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final CategorySeriesViewModel getViewModel() {
        return (CategorySeriesViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Portrait always gets 3 columns; landscape gets 6 from 1280dp, 5 from 960dp and 4 below
        // that, so a 1000dp landscape screen gets 5.
        int spanCount;
        Intrinsics.checkNotNullParameter(view, "view");
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
        boolean landscape = getResources().getConfiguration().orientation == 2;
        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        // More grid columns on wider landscape screens
        if (!landscape) {
            spanCount = 3;
        } else if (screenWidthDp >= 1280) {
            spanCount = 6;
        } else if (screenWidthDp >= 960) {
            spanCount = 5;
        } else {
            spanCount = 4;
        }
        // The grid's id is the sidebar's next-focus-right target and the sidebar's id is the
        // grid's next-focus-left target, so the two lists hand focus to each other.
        RecyclerView grid = (RecyclerView) view.findViewById(2131427729);
        RecyclerView sidebar = (RecyclerView) view.findViewById(2131427502);
        SidebarPanelHeader sidebarPanelHeader = (SidebarPanelHeader) view.findViewById(2131428140);
        EmptyStateView emptyStateView = (EmptyStateView) view.findViewById(2131427627);
        ProgressBar progressBar = (ProgressBar) view.findViewById(2131427851);
        sidebarPanelHeader.setLabel("SERIES");
        sidebarPanelHeader.setIcon(2131231021);
        sidebarPanelHeader.setSearchHint("Search categories or series…");
        sidebarPanelHeader.setOnHomeTap(new FocusAction(this, 0));
        // Clears any text left in the header field before the search listener is attached, so this
        // reset never reaches that listener.
        EditText editText = sidebarPanelHeader.searchField;
        CharSequence text = editText.getText();
        if (text != null && text.length() > 0) {
            editText.setText("");
        }
        // Both search streams are given the empty string as well, so the view model agrees with
        // the cleared field.
        MutableStateFlow searchText = getViewModel().searchText;
        searchText.getClass();
        searchText.setValue("");
        MutableStateFlow searchInput = getViewModel().searchInput;
        searchInput.getClass();
        searchInput.setValue("");
        sidebarPanelHeader.setOnSearchChanged(new SeriesScreenCallbacks(this, 0));
        SidebarPanelHeader.bindSortOptions(sidebarPanelHeader, new SeriesScreenCallbacks(this, 1));
        Intrinsics.checkNotNull(grid);
        // The grid's edge handler carries an action bound to the sidebar list, and ContentAdapter
        // installs that handler as the key listener on each series card.
        FocusRecyclerAction focusRecyclerAction = new FocusRecyclerAction(sidebar, 1);
        GridNavState edgeFocusHandler = new GridNavState(grid, focusRecyclerAction);
        SeriesScreenCallbacks seriesCallback = new SeriesScreenCallbacks(this, 2);
        ContentAdapter contentAdapter = new ContentAdapter(seriesCallback, edgeFocusHandler);
        grid.setAdapter(contentAdapter);
        requireContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), spanCount);
        gridLayoutManager.setInitialPrefetchItemCount(spanCount * 2);
        gridLayoutManager.setItemPrefetchEnabled(true);
        grid.setLayoutManager(gridLayoutManager);
        grid.setHasFixedSize(true);
        // Keeps four rows of item views cached, so 6 columns cache 24 views.
        grid.setItemViewCacheSize(spanCount * 4);
        // Both lists run without an item animator and with overscroll mode 2, which is
        // OVER_SCROLL_NEVER.
        grid.setItemAnimator(null);
        grid.setOverScrollMode(2);
        grid.setNextFocusLeftId(2131427502);
        SeriesScreenCallbacks sidebarCallback = new SeriesScreenCallbacks(this, 3);
        SeriesScreenCallbacks sidebarAltCallback = new SeriesScreenCallbacks(this, 4);
        HeaderFocusAction headerFocusAction = new HeaderFocusAction(sidebarPanelHeader, 1);
        FocusAction focusAction = new FocusAction(this, 1);
        TrackListAdapter trackListAdapter = new TrackListAdapter(sidebarCallback, sidebarAltCallback, headerFocusAction, focusAction, null, 16);
        sidebar.setAdapter(trackListAdapter);
        requireContext();
        sidebar.setLayoutManager(new LinearLayoutManager(requireContext()));
        sidebar.setHasFixedSize(true);
        sidebar.setItemAnimator(null);
        sidebar.setOverScrollMode(2);
        sidebar.setNextFocusRightId(2131427729);
        // Starts SidebarLoader with both adapters, both lists, the header, the progress bar and
        // the empty view; its scope comes from the view lifecycle owner, not from the fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SidebarLoader(this, trackListAdapter, sidebarPanelHeader, sidebar, contentAdapter, progressBar, emptyStateView, grid, null));
    }

    /**
     * Builds the wrapper only on the first call, so later attaches reuse it, and reads the fix
     * flag at that same moment.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = hilt.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check skips the lock once the holder exists, and
        // the locked check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new hilt.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hilt.android.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null once the base context is gone unless the fix flag is set; in that case
        // initComponentContext runs and the wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets the called flag first, and its check holds only when no wrapper exists yet or the
        // wrapper's activity is this activity; it then runs the same one-time injection as the
        // other overload.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            generatedComponent().getClass();
        }
    }
}
