/*
 * Builds one focusable dock card. The constructor gives it a glass card background, inflates an
 * icon, background layer and label into it, and fills them from styled attributes, leaving any
 * attribute left unset at the layout's default. Focus changes go to a DockFocusListener. The label
 * is bright when the tile is activated or focused and dimmer otherwise.
 */
package com.selvabex.saas.ui.widgets;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.saas.R;

import shimmer.DockFocusListener;

/**
 * Single dock card: an icon over a background layer, plus a label TextView.
 * Styled attributes: icon (0), background (1), label (2).
 */
public final class DockTile extends LinearLayout {

    public final View backgroundView;
    public final TextView labelView;

    public DockTile(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Parent card background
        setBackground(ContextCompat.getDrawable(context, R.drawable.glass_card));
        setFocusable(true);
        setClickable(true);
        // Focus and clicks land on the tile as a whole rather than on the inflated children.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        // Attaches the layout to this view, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.item_dock_tile, this, true);

        backgroundView = findViewById(R.id.backgroundView);
        ImageView iconView = findViewById(R.id.iconView);
        labelView = findViewById(R.id.labelView);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DockTile, 0, 0);
        String label = ta.getString(R.styleable.DockTile_label);
        // A missing label becomes an empty string rather than null.
        labelView.setText(label != null ? label : "");

        int bgRes = ta.getResourceId(R.styleable.DockTile_background, 0);
        // A resource id of 0 means the attribute was not given, so the layout's own background or
        // icon is kept.
        if (bgRes != 0) {
            backgroundView.setBackgroundResource(bgRes);
        }
        int iconRes = ta.getResourceId(R.styleable.DockTile_icon, 0);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        // Returns the TypedArray after all three reads; no attribute may be read after this.
        ta.recycle();
        setOnFocusChangeListener(new DockFocusListener(this, 2));
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // Focus counts as selected too, so a focused tile that is not activated still gets the
        // white label. The other label colour has 0xD9 alpha, about 85% opacity.
        boolean selected = activated || isFocused();
        if (selected) {
            labelView.setTextColor(0xFFFFFFFF);
        } else {
            labelView.setTextColor(0xD9EEEEEE);
        }
    }
}
