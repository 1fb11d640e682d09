/*
 * UI layer: shrunk name of AppCompat's AlertController.AlertParams as the dialog code fills it:
 * f the message, k cancelable, l the cancel listener. W2.b_2 applies them when it shows.
 */
package i;

import android.content.DialogInterface;

public final class b_2 {
    public CharSequence f;
    public boolean k = true;
    public DialogInterface.OnCancelListener l;
}
