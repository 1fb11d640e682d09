// Stub: Material SideSheetBehavior with the members TaskRunner case 20 touches (state, viewDragHelper, setStateInternal); private in Material
package sheet;

public abstract class SideSheetBehavior extends com.google.android.material.sidesheet.SideSheetBehavior {
    public int state;
    public androidx.customview.widget.ViewDragHelper viewDragHelper;

    public abstract void setStateInternal(int state);
}
