/*
 * UI layer: shrunk name of androidx.recyclerview.widget.RecyclerView.ViewHolder.
 */
package androidx.recyclerview.widget;

import android.view.View;

public abstract class q0_2 extends RecyclerView.ViewHolder {
    public q0_2(View itemView) {
        super(itemView);
    }
}
