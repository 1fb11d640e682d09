/*
 * Extends b_2 with a public View field that callers may set after construction.
 */
package app.insets;

import android.view.View;

import B.b_2;

public final class ViewHolder extends b_2 {
    public View view;

    public ViewHolder(Object obj, int i) {
        super(obj, i);
    }
}
