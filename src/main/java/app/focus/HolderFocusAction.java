/*
 * Gives KeyHandler the adapter position of a grid card's holder at key time (-1 while unbound).
 */
package app.focus;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class HolderFocusAction implements Function0<Object> {
    public final RecyclerView.ViewHolder holder;

    public HolderFocusAction(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return holder.getBindingAdapterPosition();
    }
}
