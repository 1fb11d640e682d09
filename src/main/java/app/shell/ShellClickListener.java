/*
 * Clicks on the shell's two extra controls. Kind 0 (the notifications dock tile) opens the
 * notifications screen; kind 1 (the header's Exit) closes the shell.
 */
package app.shell;

import android.content.Intent;
import android.view.View;

import com.selvabex.saas.ui.notifications.NotificationsActivity;
import com.selvabex.saas.ui.shell.MainActivity;

public final class ShellClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ShellClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, NotificationsActivity.class));
        } else {
            activity.finish();
        }
    }
}
