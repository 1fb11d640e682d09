/*
 * UI layer: shrunk name of MaterialAlertDialogBuilder: d = setTitle, e = setView, c =
 * setPositiveButton, b = setNegativeButton, field a the params (message, cancelable, cancel
 * listener), a() = show with those params.
 */
package W2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class b_2 extends MaterialAlertDialogBuilder {
    public final i.b_2 a = new i.b_2();

    public b_2(Context context) {
        super(context);
    }

    public b_2 d(CharSequence title) {
        setTitle(title);
        return this;
    }

    public b_2 e(View view) {
        setView(view);
        return this;
    }

    public b_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public b_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        setMessage(a.f);
        setCancelable(a.k);
        setOnCancelListener(a.l);
        return show();
    }
}
