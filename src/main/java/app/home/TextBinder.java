/*
 * Pushes each received value into one TextView, with kind choosing between an integer count badge
 * and an expiry line.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import app.storage.Snapshot;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class TextBinder implements FlowCollector {
    public final TextView textView;
    public final int kind;

    public TextBinder(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override // FlowCollector.emit
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                int count = ((Number) obj).intValue();
                TextView textView = this.textView;
                Intrinsics.checkNotNull(textView);
                textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                // Counts above 99 are capped, so 150 shows "99+" while 7 shows "7"; zero or a
                // negative count hides the view.
                textView.setText(count > 99 ? "99+" : String.valueOf(count));
                return kotlin.Unit.INSTANCE;
            default:
                String expireDate = ((Snapshot) obj).expireDate;
                // The same isBlank test decides both text and visibility, so a date that test
                // flags leaves empty text in a GONE view.
                String text = !StringsKt.isBlank(expireDate) ? "Expires ".concat(expireDate) : "";
                TextView textView2 = this.textView;
                textView2.setText(text);
                textView2.setVisibility(!StringsKt.isBlank(expireDate) ? View.VISIBLE : View.GONE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
