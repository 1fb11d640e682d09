/*
 * Fills a panel header from an inflated layout: icon, upper-cased title, compact count, home
 * button, search field and an optional sort bar. The instance setters each wire one child. The
 * static bindSortOptions shows the sort bar and selects DEFAULT, then sets each pill's click
 * listener. updateSortSelection is the single place that marks the chosen pill and reports the
 * choice, so every selection path keeps exactly one pill selected.
 */
package com.selvabex.saas.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.saas.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sidebar.SearchTextWatcher;
import sidebar.SortClickListener;
import sidebar.SortOrder;

import java.util.Locale;

/**
 * Panel header: home button + icon + title + count + optional sort pills + search field.
 * Used as a reusable XML-backed custom view.
 */
public final class SidebarPanelHeader extends LinearLayout {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView countView;
    public final ImageButton homeButton;
    public final EditText searchField;

    public final View sortBar;
    public final TextView sortDefaultView;
    public final TextView sortAzView;
    public final TextView sortZaView;
    public final TextView sortRatingView;

    public SidebarPanelHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view, so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.content_sidebar_header, this, true);

        iconView = findViewById(R.id.panelIconView);
        titleView = findViewById(R.id.panelTitleView);
        countView = findViewById(R.id.countView);
        homeButton = findViewById(R.id.homeButton);
        searchField = findViewById(R.id.searchField);

        sortBar = findViewById(R.id.sortBar);
        sortDefaultView = findViewById(R.id.sortDefault);
        sortAzView = findViewById(R.id.sortAz);
        sortZaView = findViewById(R.id.sortZa);
        sortRatingView = findViewById(R.id.sortRating);
    }

    // ── Setters ──────────────────────────────────────────────────────────

    public final void setIcon(int drawable) {
        iconView.setImageResource(drawable);
    }

    public final void setLabel(@NonNull String text) {
        // Locale.ROOT keeps upper-casing the same on every device language.
        String upperText = text.toUpperCase(Locale.ROOT);
        titleView.setText(upperText);
    }

    public final void setCount(int count) {
        String text;
        // Counts from 1000 up are shown in thousands with one decimal: 1500 becomes "1.5k" and
        // 12345 becomes "12.3k". 999 and below, including negative numbers, are shown as they are.
        if (count > 999) {
            float short_k = count / 1000f;
            text = String.format("%.1f", short_k) + "k";
        } else {
            text = String.valueOf(count);
        }
        countView.setText(text);
    }

    public final void setSearchHint(@NonNull String hint) {
        searchField.setHint(hint);
    }

    public final void setOnHomeTap(@NonNull Function0 onHomeTap) {
        // Wraps the function in a click listener so a tap on the home button reaches it.
        homeButton.setOnClickListener(new com.google.android.material.datepicker.NavigationClickListener(onHomeTap, 8));
    }

    public final void setOnSearchChanged(@NonNull Function1 onChanged) {
        SearchTextWatcher watcher = new SearchTextWatcher(onChanged);
        // Each call adds another watcher, and watchers added earlier stay attached.
        searchField.addTextChangedListener(watcher);
    }

    public final void setSurfaceColor(int color) {
        // Colours the first child view, not this view itself. It does nothing if there are no
        // children.
        View root = getChildAt(0);
        if (root != null) root.setBackgroundColor(color);
    }

    public static void bindSortOptions(SidebarPanelHeader header,
                                       Function1 onSortChanged) {

        SortOrder initial = SortOrder.DEFAULT;

        header.sortBar.setVisibility(VISIBLE);

        // Reports DEFAULT to onSortChanged right away, before any pill is tapped.
        updateSortSelection(header, onSortChanged, initial);

        // The index given to each listener matches the pill order DEFAULT, AZ, ZA, RATING.
        header.sortDefaultView.setOnClickListener(new SortClickListener(header, onSortChanged, 0));
        header.sortAzView.setOnClickListener(new SortClickListener(header, onSortChanged, 1));
        header.sortZaView.setOnClickListener(new SortClickListener(header, onSortChanged, 2));
        header.sortRatingView.setOnClickListener(new SortClickListener(header, onSortChanged, 3));
    }

    public static final void updateSortSelection(SidebarPanelHeader header,
                                                 Function1 onSortChanged,
                                                 SortOrder selected) {
        // Selects exactly one pill, the one matching selected, and clears the other three.
        header.sortDefaultView.setSelected(selected == SortOrder.DEFAULT);
        header.sortAzView.setSelected(selected == SortOrder.AZ);
        header.sortZaView.setSelected(selected == SortOrder.ZA);
        header.sortRatingView.setSelected(selected == SortOrder.RATING);
        // Called even when the selection has not changed, so the listener fires on every call.
        onSortChanged.invoke(selected);
    }

}
