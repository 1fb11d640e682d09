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

import androidx.recyclerview.widget.J;
import androidx.recyclerview.widget.q0_2;

public final class MediaRowAdapter extends J {
    public final m5.l_2 idSelector;
    public final m5.l_2 onLongClick;
    public final m5.l_2 onPrimaryClick;
    public final m5.l_2 onRemoveClick;
    public final m5.l_2 posterSelector;
    public final m5.l_2 titleSelector;

    public MediaRowAdapter(m5.l_2 idSelector, m5.l_2 titleSelector, m5.l_2 posterSelector, m5.l_2 onPrimaryClick,
            m5.l_2 onLongClick, m5.l_2 onRemoveClick) {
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

    @Override // androidx.recyclerview.widget.Q_2
    public final long getItemId(int position) {
        Object item = a(position);
        n5.i_2.d(item, "getItem(...)");
        // The id is reduced to its hashCode, so a String id "42" becomes 52 * 31 + 50 = 1662.
        return this.idSelector.invoke(item).hashCode();
    }

    @Override // androidx.recyclerview.widget.Q_2
    public final void onBindViewHolder(q0_2 viewHolder, int position) {
        PosterViewHolder holder = (PosterViewHolder) viewHolder;
        n5.i_2.e(holder, "holder");
        Object item = a(position);
        n5.i_2.b(item);
        holder.titleView.setText((CharSequence) this.titleSelector.invoke(item));
        ImageView posterView = holder.posterView;
        com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) com.bumptech.glide.c_2.c(posterView.getContext())
                .n((String) this.posterSelector.invoke(item)).g(u1.k.b)).n(com.bumptech.glide.Priority.HIGH)).b()).m(2131099682);
        com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transition = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
        transition.crossFade();
        request.E(transition).C(posterView);
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 0));
        View view = holder.itemView;
        m5.l_2 longClickAction = this.onLongClick;
        // Holders are reused, so passing null when onLongClick is absent also clears a listener
        // left from an earlier bind.
        view.setOnLongClickListener(longClickAction != null ? new ItemLongClickListener(0, longClickAction, item) : null);
        m5.l_2 removeAction = this.onRemoveClick;
        View focusView = holder.focusView;
        // focusView is visible and clickable only when a remove action exists; otherwise it is set
        // GONE and its old listener cleared, for the same reuse reason.
        if (removeAction != null) {
            focusView.setVisibility(0);
            focusView.setOnClickListener(new ItemClickListener(this, item, 1));
        } else {
            focusView.setVisibility(8);
            focusView.setOnClickListener(null);
        }
    }

    @Override // androidx.recyclerview.widget.Q_2
    public final q0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        n5.i_2.e(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131624005, parent, false);
        n5.i_2.b(viewInflate);
        return new PosterViewHolder(viewInflate);
    }

    @Override // androidx.recyclerview.widget.Q_2
    public final void onViewRecycled(q0_2 viewHolder) {
        PosterViewHolder holder = (PosterViewHolder) viewHolder;
        n5.i_2.e(holder, "holder");
        ImageView posterView = holder.posterView;
        com.bumptech.glide.o_2 requestManager = com.bumptech.glide.c_2.c(posterView.getContext());
        requestManager.getClass();
        // The poster view is handed to the request manager for its own context, the same one
        // binding used, before the superclass finishes recycling.
        requestManager.f(new com.bumptech.glide.m_2(posterView));
        super.onViewRecycled(holder);
    }
}
