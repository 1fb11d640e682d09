/*
 * Gives KeyHandler the adapter position of a grid card's holder at key time (-1 while unbound).
 */
package app.focus;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderFocusAction implements m5.a_2 {
    public final RecyclerView.ViewHolder holder;

    public HolderFocusAction(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public final Object a() {
        return holder.getBindingAdapterPosition();
    }
}
