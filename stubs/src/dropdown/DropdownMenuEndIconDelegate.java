// Stub for Material DropdownMenuEndIconDelegate (not public), with the members TaskRunner touches
package dropdown;

import android.widget.AutoCompleteTextView;

public abstract class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;

    public abstract void setEndIconChecked(boolean checked);
}
