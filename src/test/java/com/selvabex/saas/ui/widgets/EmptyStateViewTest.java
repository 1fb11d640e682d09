/*
 * Checks that EmptyStateView.setState sets the title and shows the message only when it has
 * visible text, a whitespace-only message counting as blank; the view is built directly with a
 * null attribute set.
 */
package com.selvabex.saas.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyStateViewTest {

    @Test
    public void setStateShowsTitleAndHidesABlankMessage() {
        EmptyStateView view = new EmptyStateView(RuntimeEnvironment.getApplication(), null);

        view.setState("No notifications", android.R.drawable.ic_dialog_info, "Check back later");
        assertEquals("No notifications", view.titleView.getText().toString());
        assertEquals(View.VISIBLE, view.messageView.getVisibility());

        view.setState("No notifications", android.R.drawable.ic_dialog_info, "  ");
        assertEquals(View.GONE, view.messageView.getVisibility());
    }
}
