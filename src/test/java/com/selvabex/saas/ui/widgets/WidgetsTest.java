/*
 * Robolectric tests of two widgets built under the app theme through a ContextThemeWrapper:
 * SidebarPanelHeader's compact count and sort pills, and a DockTile inflated from the main
 * activity layout. The sort test collects every value the listener reports, so both the value
 * reported when the options are bound and the one from the click are checked, then counts selected
 * pills to confirm exactly one.
 */
package com.selvabex.saas.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvabex.saas.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.functions.Function1;
import sidebar.SortOrder;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SampleTV);

    @Test
    public void sidebarHeaderShowsCompactCountAndKeepsOneSortPillSelected() {
        SidebarPanelHeader header = new SidebarPanelHeader(context, null);
        // For example 1500 is shown as 1.5k.
        header.setCount(1500);
        assertEquals("1.5k", header.countView.getText().toString());

        List<Object> reported = new ArrayList<>();
        // Function1 is the Kotlin function type as seen from Java; the listener returns null for
        // its Unit result.
        Function1<Object, Object> listener = value -> {
            reported.add(value);
            return null;
        };
        SidebarPanelHeader.bindSortOptions(header, listener);
        header.sortZaView.performClick();
        // DEFAULT is reported first, when the options are bound, then ZA from the click.
        assertEquals(List.of(SortOrder.DEFAULT, SortOrder.ZA), reported);
        TextView[] pills = {header.sortDefaultView, header.sortAzView, header.sortZaView, header.sortRatingView};
        int selected = 0;
        for (TextView pill : pills) {
            if (pill.isSelected()) selected++;
        }
        assertEquals(1, selected);
        assertTrue(header.sortZaView.isSelected());
    }

    @Test
    public void dockTileTakesLabelAndIconFromLayoutAttributes() {
        ViewGroup shell = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        DockTile tile = shell.findViewById(R.id.dockLive);
        assertEquals(context.getString(R.string.live_tv), tile.labelView.getText().toString());
        android.widget.ImageView icon = tile.findViewById(R.id.iconView);
        // getCreatedFromResId names the drawable resource the icon was loaded from, which the tile
        // takes from its layout attributes.
        assertEquals(R.drawable.ic_live_tv, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        tile.setActivated(true);
        // An activated tile's label is expected in white.
        assertEquals(Color.WHITE, tile.labelView.getCurrentTextColor());
    }
}
