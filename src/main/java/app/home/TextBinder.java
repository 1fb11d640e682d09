/*
 * Pushes each received value into one TextView, with kind choosing between an integer count badge
 * and an expiry line.
 */
package app.home;

import android.widget.TextView;

import app.storage.Snapshot;

public final class TextBinder implements z5.f_2 {
    public final TextView textView;
    public final int kind;

    public TextBinder(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override // z5.f_2
    public final Object b(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                int count = ((Number) obj).intValue();
                TextView textView = this.textView;
                n5.i_2.b(textView);
                textView.setVisibility(count > 0 ? 0 : 8);
                // Counts above 99 are capped, so 150 shows "99+" while 7 shows "7"; zero or a
                // negative count hides the view.
                textView.setText(count > 99 ? "99+" : String.valueOf(count));
                return Z4.k.a;
            default:
                String expireDate = ((Snapshot) obj).expireDate;
                // The same u5.f_2.i0 test decides both text and visibility, so a date that test
                // flags leaves empty text in a GONE view.
                String text = !u5.f_2.i0(expireDate) ? "Expires ".concat(expireDate) : "";
                TextView textView2 = this.textView;
                textView2.setText(text);
                textView2.setVisibility(!u5.f_2.i0(expireDate) ? 0 : 8);
                return Z4.k.a;
        }
    }
}
