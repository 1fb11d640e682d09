/*
 * Extends SoftwareKeyboardControllerImpl with a public View field that callers may set after construction.
 */
package app.insets;

import android.view.View;

import keyboard.SoftwareKeyboardControllerImpl;

public final class ViewHolder extends SoftwareKeyboardControllerImpl {
    public View view;

    public ViewHolder(Object obj, int i) {
        super(obj, i);
    }
}
