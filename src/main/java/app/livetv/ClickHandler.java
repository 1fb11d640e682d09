/*
 * One click listener class serves several screens: kind picks the action, and target and argument
 * are cast to match it, so a new case must agree with the kind its creator passes. Cases 0 to 5
 * forward to adapter or activity callbacks, 6 tries a list of settings intents in turn, 7 disables
 * a button and starts a refresh job, and any other kind navigates in MainActivity.
 */
package app.livetv;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.selvabex.saas.ui.shell.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.List;

import app.core.ClickCallback;
import app.movies.detail.MovieListAdapter;
import app.shell.Section;
import app.series.ContentAdapter;
import app.series.SeriesScreenCallbacks;
import app.watchhistory.FavoritesRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import settings.RefreshButtonJob;
import settings.SettingsFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object argument;

   public ClickHandler(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      Object argument = this.argument;
      Object target = this.target;
      switch(this.kind) {
      case 0:
         ((EpgAdapter)target).onItemClick.invoke((XtreamEpgEntryDto)argument);
         return;
      case 1:
         ((ChannelAdapter)target).onItemClick.invoke((LiveChannelEntity)argument);
         return;
      case 2: {
         FavoritesRepository favorites = ((MovieDetailActivity)target).favorites;
         if(favorites == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favorites");
            throw null;
         }
         String id = (String)argument;
         Intrinsics.checkNotNullParameter(id, "id");
         // Toggles the id in the repository's state under the "movie" type; a missing repository
         // aborts above with an uninitialized-property error instead.
         favorites.toggle(favorites.state, id, "movie");
         return;
      }
      case 3:
         ((MovieListAdapter)target).onMovieSelected.invoke((MovieEntity)argument);
         return;
      case 4:
         ((ClickCallback)((ContentAdapter)target).callback).invoke((XtreamEpisodeDto)argument);
         return;
      case 5:
         ((SeriesScreenCallbacks)((ContentAdapter)target).callback).invoke((SeriesEntity)argument);
         return;
      case 6: {
         // try each settings intent until one can be started
         Iterator iterator = ((List)target).iterator();
         while(true) {
            boolean hasNext = iterator.hasNext();
            SettingsFragment fragment = (SettingsFragment)argument;
            if(!hasNext) {
               // Reached only when the list is empty or every start failed; the toast text comes
               // from the fragment's string resources.
               Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.network_settings_unavailable), 1).show();
               return;
            }
            Intent intent = (Intent)iterator.next();
            try {
               fragment.startActivity(intent.addFlags(268435456));
            } catch (Throwable e) {
               // A failed start is logged with the intent's action, and the loop moves on to the
               // next intent.
               Log.w("SettingsFragment", "network shortcut: " + intent.getAction() + " unavailable: " + e.getMessage());
               continue;
            }
            // Stops after the first intent that starts without throwing.
            return;
         }
      }
      case 7: {
         MaterialButton button = (MaterialButton)target;
         // Disabled before the job is launched, so a second click cannot start another job; this
         // handler never re-enables it.
         button.setEnabled(false);
         SettingsFragment fragment = (SettingsFragment)argument;
         // The job runs in the fragment's lifecycle scope with default context and start.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshButtonJob(fragment, button, null));
         return;
      }
      default: {
         MainActivity activity = (MainActivity)target;
         activity.showSection((Section)argument);
         // The dock selection is refreshed only after showSection has run.
         activity.updateDockSelection();
         return;
      }
      }
   }
}
