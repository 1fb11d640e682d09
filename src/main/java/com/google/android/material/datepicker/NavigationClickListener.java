/*
 * App code kept in a library package: the app's header and navigation button listeners in one
 * View.OnClickListener, chosen by kind. Kind 1: HomeFragment's header button opens the
 * notifications screen. Kind 3: NotificationsActivity's back button closes it. Kind 8:
 * SidebarPanelHeader's home button runs its Action.
 */
package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NavigationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Fragment fragment = (Fragment) owner;
                // By component name: the header and this listener build before the notifications screen.
                fragment.startActivity(new Intent().setClassName(fragment.requireContext(),
                        "com.selvabex.saas.ui.notifications.NotificationsActivity"));
                break;
            }
            case 3:
                ((Activity) owner).finish();
                break;
            default:
                ((Function0<?>) owner).invoke();
                break;
        }
    }
}
