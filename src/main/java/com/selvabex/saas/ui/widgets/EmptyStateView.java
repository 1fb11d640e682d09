/*
 * Shows a centered icon, title and optional message for an empty or error screen. The constructor
 * inflates the layout into this view and looks up the three children. setState then fills all
 * three together and hides the message row when it has nothing to show.
 */
package com.selvabex.saas.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.saas.R;

import kotlin.text.StringsKt;

/**
 * Centered icon + title + optional message for empty/error states.
 */
public final class EmptyStateView extends LinearLayout {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view here is what lets the findViewById calls below find the children.
        LayoutInflater.from(context).inflate(R.layout.item_empty_state, this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = findViewById(R.id.emptyIcon);
        titleView = findViewById(R.id.emptyTitle);
        messageView = findViewById(R.id.emptyMessage);
    }

    /** Sets all three fields at once; a null or blank message is hidden. */
    public final void setState(@NonNull String title, int iconRes, @Nullable String message) {
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        // Both null and blank text count as no message. For example, "  " gives GONE.
        boolean hasMessage = message != null && !StringsKt.isBlank(message);
        messageView.setVisibility(hasMessage ? VISIBLE : GONE);
        // The text is set even when the view is hidden, so a hidden message may still hold
        // whitespace.
        messageView.setText(message);
    }
}
