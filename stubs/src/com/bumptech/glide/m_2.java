/*
 * UI layer: shrunk name of RequestManager's ClearTarget: the view whose load o_2.f clears.
 */
package com.bumptech.glide;

import android.view.View;

public final class m_2 {
    final View a;

    public m_2(View view) {
        a = view;
    }
}
