/*
 * Handles a dialog button by switching on kind, and target must be of the type that
 * case casts to. Case 0 sends a MainActivity host to the home section, cases 1 and 2 invoke a
 * ResultCallback with false or null, and any other value hands a LogoutJob for a LogoutOwner to
 * BuildersKt.launch.
 */
package app.livetv;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selvabex.saas.ui.shell.MainActivity;

import settings.LogoutJob;
import app.account.LogoutOwner;
import app.account.ResultCallback;
import app.shell.Section;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  public DialogClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (kind) {
      case 0:
        {
          FragmentActivity hostActivity = ((LiveTvFragment) this.target).requireActivity();
          MainActivity mainActivity = null;
          // A host that is not a MainActivity, including null, leaves the click with no effect.
          if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
          }
          if (mainActivity != null) {
            Section current = mainActivity.currentSection;
            Section home = Section.HOME;
            // When the host is already on home, the section and dock are left untouched.
            if (current != home) {
              mainActivity.showSection(home);
              mainActivity.updateDockSelection();
            }
          }
          break;
        }
      case 1:
        ((ResultCallback) this.target).invoke(Boolean.FALSE);
        break;
      case 2:
        ((ResultCallback) this.target).invoke(null);
        break;
      default:
        LogoutOwner logoutOwner = (LogoutOwner) this.target;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(logoutOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutJob(logoutOwner, null));
        break;
    }
  }
}
