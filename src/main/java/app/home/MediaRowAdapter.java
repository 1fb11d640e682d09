/*
 * Binds a list of arbitrary items into poster cards, with every per-item detail supplied as a
 * function: idSelector, titleSelector and posterSelector read an item, and the three click
 * functions receive it. The id selector serves twice, feeding the LambdaDiffCallback given to the
 * superclass and the stable ids from getItemId, so it must return the same value for the same
 * logical item across list updates. onCreateViewHolder inflates a card, onBindViewHolder fills it
 * and wires its listeners, and onViewRecycled hands the poster back before the holder is reused.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvabex.saas.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaRowAdapter extends ListAdapter<Object, ViewHolder> {
    public final Function1 idSelector;
    public final Function1 onLongClick;
    public final Function1 onPrimaryClick;
    public final Function1 onRemoveClick;
    public final Function1 posterSelector;
    public final Function1 titleSelector;

    public MediaRowAdapter(Function1 idSelector, Function1 titleSelector, Function1 posterSelector, Function1 onPrimaryClick,
            Function1 onLongClick, Function1 onRemoveClick) {
        super(new LambdaDiffCallback(idSelector));
        this.idSelector = idSelector;
        this.titleSelector = titleSelector;
        this.posterSelector = posterSelector;
        this.onPrimaryClick = onPrimaryClick;
        this.onLongClick = onLongClick;
        this.onRemoveClick = onRemoveClick;
        // Stable ids tell the RecyclerView that getItemId identifies an item across data changes,
        // so views for unchanged items can be kept.
        setHasStableIds(true);
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final long getItemId(int position) {
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // The id is reduced to its hashCode, so a String id "42" becomes 52 * 31 + 50 = 1662.
        return this.idSelector.invoke(item).hashCode();
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        PosterViewHolder holder = (PosterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNull(item);
        holder.titleView.setText((CharSequence) this.titleSelector.invoke(item));
        ImageView posterView = holder.posterView;
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(posterView.getContext())
                .load((String) this.posterSelector.invoke(item)).diskCacheStrategy(DiskCacheStrategy.ALL).priority(com.bumptech.glide.Priority.HIGH).centerCrop().placeholder(R.color.poster_placeholder);
        com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transition = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
        transition.crossFade();
        request.transition(transition).into(posterView);
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 0));
        View view = holder.itemView;
        Function1 longClickAction = this.onLongClick;
        // Holders are reused, so passing null when onLongClick is absent also clears a listener
        // left from an earlier bind.
        view.setOnLongClickListener(longClickAction != null ? new ItemLongClickListener(0, longClickAction, item) : null);
        Function1 removeAction = this.onRemoveClick;
        View focusView = holder.focusView;
        // focusView is visible and clickable only when a remove action exists; otherwise it is set
        // GONE and its old listener cleared, for the same reuse reason.
        if (removeAction != null) {
            focusView.setVisibility(View.VISIBLE);
            focusView.setOnClickListener(new ItemClickListener(this, item, 1));
        } else {
            focusView.setVisibility(View.GONE);
            focusView.setOnClickListener(null);
        }
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster_card, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        return new PosterViewHolder(viewInflate);
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final void onViewRecycled(ViewHolder viewHolder) {
        PosterViewHolder holder = (PosterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView posterView = holder.posterView;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(posterView.getContext());
        requestManager.getClass();
        // The poster view is handed to the request manager for its own context, the same one
        // binding used, before the superclass finishes recycling.
        requestManager.clear(posterView);
        super.onViewRecycled(holder);
    }
}
