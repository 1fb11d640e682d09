// Stub for Material DropdownMenuEndIconDelegate (not public), under the name TaskRunner uses
package dropdown;

import android.widget.AutoCompleteTextView;

public abstract class DropdownHelper {
    public AutoCompleteTextView autoComplete;
    public boolean popupShowing;

    public abstract void updateIcon(boolean showing);
}
