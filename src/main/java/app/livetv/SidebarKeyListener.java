/*
 * Key listener for a list row; its two kind branches behave identically, and each
 * returns true only for the press it handles.
 */
package app.livetv;

import android.view.KeyEvent;
import android.view.View;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

public final class SidebarKeyListener implements View.OnKeyListener {
  public final int kind;
  public final SidebarPanelHeader header;

  public SidebarKeyListener(SidebarPanelHeader header, int kind) {
    this.kind = kind;
    this.header = header;
  }

  // D-pad up pressed on the first row moves focus to the header's search field
  @Override // android.view.View.OnKeyListener
  public final boolean onKey(View view, int i, KeyEvent keyEvent) {
    switch (this.kind) {
      case 0:
        {
          boolean z;
          // Action 0 is ACTION_DOWN and key code 19 is KEYCODE_DPAD_UP; every other key and the
          // key-up return false and go on to default handling.
          if (keyEvent.getAction() == 0 && i == 19) {
            this.header.searchField.requestFocus();
            z = true;
          } else {
            z = false;
          }
          return z;
        }
      default:
        {
          boolean z;
          if (keyEvent.getAction() == 0 && i == 19) {
            this.header.searchField.requestFocus();
            z = true;
          } else {
            z = false;
          }
          return z;
        }
    }
  }
}
