/*
 * Serves as one click listener for two sites, chosen by kind. Kind 0 handles a row tap in a list
 * adapter and detects quick repeat taps using the click time and id stored on the RowViewHolder.
 * Any other kind handles the parental-lock switch in SettingsFragment: turning it on asks for a
 * new PIN, and turning it off asks for the current PIN and hands it to PinCheckListener. target,
 * owner and extra change their types by kind and are cast when each click happens.
 */
package app.movies.detail;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;

import kotlin.jvm.functions.Function1;
import app.livetv.DialogClickListener;
import settings.ParentalLockCallback;
import settings.PinCancelListener;
import settings.PinCheckListener;
import settings.SettingsFragment;
import app.storage.Snapshot;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * A BrowseRow for kind 0; a MaterialSwitch otherwise.
     */
    public final Object target;
    /**
     * A TrackListAdapter for kind 0; a SettingsFragment otherwise.
     */
    public final Object owner;
    /**
     * A RowViewHolder for kind 0; a status TextView otherwise.
     */
    public final Object extra;

    public ClickHandler(Object target, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Uptime is monotonic, so changes to the wall clock cannot make the gap
                    // negative or huge.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    BrowseRow row = (BrowseRow) target;
                    String id = row.id;
                    TrackListAdapter adapter = (TrackListAdapter) owner;
                    RowViewHolder holder = (RowViewHolder) extra;
                    // A second click on the same indexed row within 300 ms goes to the double-click callback.
                    if (id != null && row.displayIndex != null && adapter.onDoubleClick != null && id.equals(holder.lastClickedId) && uptimeMillis - holder.lastClickTime < 300L) {
                        // Resetting makes a third quick tap count as an ordinary click. For
                        // example, taps at 1000 and 1200 fire the double-click; a tap at 1350 then
                        // compares against 0, and 1350 is not under 300.
                        holder.lastClickTime = 0L;
                        holder.lastClickedId = null;
                        Function1 onDoubleClick = adapter.onDoubleClick;
                        if (onDoubleClick != null) {
                            onDoubleClick.invoke(id);
                        }
                    } else {
                        // Rows with a null id or a null displayIndex always end up here, so they
                        // never fire the double-click.
                        holder.lastClickTime = uptimeMillis;
                        String rowId = row.id;
                        holder.lastClickedId = rowId;
                        // The adapter's selection is updated before onItemClick runs.
                        adapter.setSelectedId(rowId);
                        adapter.onItemClick.invoke(rowId);
                    }
                    return;
                }
            default:
                {
                    MaterialSwitch toggle = (MaterialSwitch) target;
                    // A CompoundButton flips its state before calling click listeners, so true
                    // means the user has just turned the lock on.
                    boolean checked = toggle.isChecked();
                    TextView status = (TextView) extra;
                    SettingsFragment fragment = (SettingsFragment) owner;
                    if (checked) {
                        ParentalLockCallback callback = new ParentalLockCallback(toggle, fragment, status, 1);
                        EditText editText = new EditText(fragment.requireContext());
                        // 18 is TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_VARIATION_PASSWORD
                        // (16): digits only, masked as they are typed.
                        editText.setInputType(18);
                        editText.setHint("4-digit PIN");
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext()).setTitle("Set parental PIN").setView(editText);
                        builder.setPositiveButton("Save", new androidx.media3.ui.DialogChoiceListener(3, editText, callback));
                        builder.setNegativeButton("Cancel", new DialogClickListener(callback, 2));
                        PinCancelListener cancelListener = new PinCancelListener(1, callback);
                        builder.setOnCancelListener(cancelListener);
                        builder.show();
                    } else {
                        // The stored PIN is read when the click happens, so the check compares
                        // against the value current at that moment.
                        String currentPin = ((Snapshot) fragment.contextHolder().settings.getValue()).parentalPin;
                        ParentalLockCallback callback = new ParentalLockCallback(toggle, fragment, status, 0);
                        EditText editText = new EditText(fragment.requireContext());
                        editText.setInputType(18);
                        editText.setHint("Current PIN");
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext()).setTitle("Disable parental lock").setView(editText);
                        builder.setPositiveButton("Disable", new PinCheckListener(callback, editText, currentPin));
                        builder.setNegativeButton("Cancel", new DialogClickListener(callback, 1));
                        PinCancelListener cancelListener = new PinCancelListener(0, callback);
                        builder.setOnCancelListener(cancelListener);
                        builder.show();
                    }
                    return;
                }
        }
    }
}
