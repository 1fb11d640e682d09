/*
 * Watches the header's search field and hands each new text to the listener.
 */
package sidebar;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class SearchTextWatcher implements TextWatcher {
    public final Function1 listener;

    public SearchTextWatcher(Function1 listener) {
        this.listener = listener;
    }

    /**
     * The two earlier callbacks do nothing, so the listener hears each change once, after the edit
     * is applied.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The whole current text goes to the listener as a String; clearing the field passes an
        // empty string.
        listener.invoke(s.toString());
    }
}
