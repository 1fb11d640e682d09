/*
 * The application's dependency graph (Dagger's singleton component), built once by App's component
 * manager (IndexedCallback kind 6). Each field provides one binding: a SwitchingProvider of group 0
 * with the binding's id, wrapped in DoubleCheck so that it is built on first use and then shared.
 * module holds the application context. Activities and fragments reach this same object through
 * their component managers; as their view-model factory it builds the four view models through
 * SwitchingProvider group 1, and any other view model with its no-argument constructor.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.home.HomeViewModel;
import app.livetv.EpgViewModel;
import app.movies.detail.BrowseViewModel;
import app.series.CategorySeriesViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Arrays;
import java.util.List;

public final class AppComponent extends ActivityGraph implements AppInjector, ViewModelProvider.Factory {
    /** View models by their SwitchingProvider id in group 1. */
    static final List<Class<?>> VIEW_MODELS = Arrays.asList(HomeViewModel.class, EpgViewModel.class, BrowseViewModel.class, CategorySeriesViewModel.class);

    /** The application context the bindings are built with. */
    public static final class Module {
        public final Context context;

        Module(Context context) {
            this.context = context;
        }
    }

    public final Module module;
    public final Provider<Object> contextHolderProvider = single(0);
    public final Provider<Object> hostConfigFetcherProvider = single(1);
    public final Provider<Object> panelApiProvider = single(2);
    public final Provider<Object> panelHttpClientProvider = single(3);
    public final Provider<Object> sharedHttpClientProvider = single(4);
    public final Provider<Object> dohResolverProvider = single(5);
    public final Provider<Object> userAgentInterceptorProvider = single(6);
    public final Provider<Object> errorReporterProvider = single(7);
    public final Provider<Object> gsonProvider = single(8);
    public final Provider<Object> ioDispatcherProvider = single(9);
    public final Provider<Object> articleRepositoryProvider = single(10);
    public final Provider<Object> panelApi2Provider = single(11);
    public final Provider<Object> panelApi2HttpClientProvider = single(12);
    public final Provider<Object> presenceManagerProvider = single(13);
    public final Provider<Object> notificationRepositoryProvider = single(14);
    public final Provider<Object> movieRepositoryProvider = single(15);
    public final Provider<Object> databaseProvider = single(16);
    public final Provider<Object> seriesRepositoryProvider = single(17);
    public final Provider<Object> historyRepositoryProvider = single(18);
    public final Provider<Object> favoritesRepositoryProvider = single(19);
    public final Provider<Object> watchHistoryRepositoryProvider = single(20);
    public final Provider<Object> loadControlFactoryProvider = single(21);
    public final Provider<Object> streamHttpFactoryProvider = single(22);

    public AppComponent(Context context) {
        module = new Module(context);
    }

    private Provider<Object> single(int id) {
        return DoubleCheck.provider(new SwitchingProvider<Object>(this, id, 0));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        int id = VIEW_MODELS.indexOf(modelClass);
        return id < 0 ? new ViewModelProvider.NewInstanceFactory().create(modelClass)
                : (T) new SwitchingProvider<Object>(this, id, 1).get();
    }
}
