/*
 * Lists EPG programs that have already ended, sorted, and shows an empty message when there are
 * none. programs must be assigned before onViewCreated runs: the view is built once from that
 * snapshot, and later changes to the field are not shown. Rows use EpgAdapter, and focus goes to
 * the first row after layout.
 */
package app.livetv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import app.core.ClickCallback;
import app.core.EpgRepository;
import app.sorting.EntityComparator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class EpgListFragment extends DialogFragment {
   public EpgRepository repository;
   /**
    * Defaults to an empty list, which leads to the empty view.
    */
   public List programs = (List)EmptyList.INSTANCE;

   @Override
   public final View onCreateView(LayoutInflater i, ViewGroup group, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(i, "i");
      View view = i.inflate(R.layout.dialog_catchup, group, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
      return view;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Current time in seconds, the unit of the EPG timestamps.
      long now = System.currentTimeMillis() / 1000L;
      Iterable programs = this.programs;
      ArrayList ended = new ArrayList();
      // keep only programs that have already finished
      for(Object item : programs) {
         XtreamEpgEntryDto entry = (XtreamEpgEntryDto)item;
         Long stopTimestamp = entry.getStopTimestamp();
         long stopTime = 0L;
         // Entries with a missing or non-positive stop time are skipped; the rest are kept only if
         // stop is strictly before now. With now at 1000, a stop of 999 is kept and a stop of 1000
         // is not.
         if((stopTimestamp != null ? stopTimestamp.longValue() : 0L) > 0L) {
            Long stop = entry.getStopTimestamp();
            if(stop != null) {
               stopTime = stop.longValue();
            }
            if(stopTime < now) {
               ended.add(item);
            }
         }
      }

      List sorted = CollectionsKt.sortedWith(ended, new EntityComparator(7));
      RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.catchupList);
      TextView emptyView = (TextView)view.findViewById(R.id.catchupEmpty);
      if(sorted.isEmpty()) {
         Intrinsics.checkNotNull(recyclerView);
         recyclerView.setVisibility(8);
         Intrinsics.checkNotNull(emptyView);
         emptyView.setVisibility(0);
         return;
      }
      Intrinsics.checkNotNull(recyclerView);
      recyclerView.setVisibility(0);
      Intrinsics.checkNotNull(emptyView);
      emptyView.setVisibility(8);
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
      // The list itself takes no focus, leaving focus to its rows.
      recyclerView.setFocusable(false);
      recyclerView.setDescendantFocusability(262144);
      EpgAdapter adapter = new EpgAdapter(new ClickCallback(this, 3));
      adapter.submitList(sorted);
      recyclerView.setAdapter(adapter);
      // Posted so the first row is focused after the list has laid it out.
      recyclerView.post(new FocusFirstItem(recyclerView, 0));
   }
}
