/*
 * Supplies DiffUtil's item comparisons for several list types, chosen by kind: 0 EPG entries, 1
 * live channels, 2 browse rows, 3 movies, 4 VOD entries, 5 episodes and any other value series.
 * Contents are compared with each type's equals and identity with an id-like key, so a changed
 * item keeps its place and is rebound rather than removed and re-added.
 */
package app.livetv;

import androidx.recyclerview.widget.DiffUtil;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;

import app.movies.detail.BrowseRow;
import app.vod.VodEntry;
import kotlin.jvm.internal.Intrinsics;

public final class EpgDiffCallback extends DiffUtil.ItemCallback {
   public final int kind;

   public EpgDiffCallback(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      switch(this.kind) {
      case 0:
         return ((XtreamEpgEntryDto)oldItem).equals((XtreamEpgEntryDto)newItem);
      case 1:
         return ((LiveChannelEntity)oldItem).equals((LiveChannelEntity)newItem);
      case 2:
         return ((BrowseRow)oldItem).equals((BrowseRow)newItem);
      case 3:
         return ((MovieEntity)oldItem).equals((MovieEntity)newItem);
      case 4:
         return ((VodEntry)oldItem).equals((VodEntry)newItem);
      case 5:
         return ((XtreamEpisodeDto)oldItem).equals((XtreamEpisodeDto)newItem);
      default:
         return ((SeriesEntity)oldItem).equals((SeriesEntity)newItem);
      }
   }

   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      switch(this.kind) {
      case 0: {
         XtreamEpgEntryDto oldEntry = (XtreamEpgEntryDto)oldItem;
         XtreamEpgEntryDto newEntry = (XtreamEpgEntryDto)newItem;
         // entries without an id are matched by their start time
         Object oldId = oldEntry.getId();
         Object oldKey = oldId == null ? oldEntry.getStartTimestamp() : oldId;
         Object newId = newEntry.getId();
         // Two entries with neither an id nor a start time count as the same item, since areEqual
         // treats two nulls as equal.
         return Intrinsics.areEqual(oldKey, newId == null ? newEntry.getStartTimestamp() : newId);
      }
      case 1:
         // Channels are identified by stream id alone.
         return ((LiveChannelEntity)oldItem).getStreamId() == ((LiveChannelEntity)newItem).getStreamId();
      case 2:
         // areEqual tolerates null ids and matches two null ids as the same item.
         return Intrinsics.areEqual(((BrowseRow)oldItem).id, ((BrowseRow)newItem).id);
      case 3:
         return Intrinsics.areEqual(((MovieEntity)oldItem).getId(), ((MovieEntity)newItem).getId());
      case 4:
         return Intrinsics.areEqual(((VodEntry)oldItem).id, ((VodEntry)newItem).id);
      case 5:
         return Intrinsics.areEqual(((XtreamEpisodeDto)oldItem).getId(), ((XtreamEpisodeDto)newItem).getId());
      default:
         return Intrinsics.areEqual(((SeriesEntity)oldItem).getId(), ((SeriesEntity)newItem).getId());
      }
   }
}
