// Stub: Material SideSheetBehavior with the shrunk members TaskRunner case 20 touches (state h, drag helper i, setStateInternal w); private in Material
package sheet;

public abstract class SideSheetBehavior extends com.google.android.material.sidesheet.SideSheetBehavior {
    public int h;
    public drag.DragHelper i;

    public abstract void w(int state);
}
