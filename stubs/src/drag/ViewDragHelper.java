// Stub for androidx.customview ViewDragHelper as SideSheetBehavior calls it: continueSettling(true)
package drag;

public abstract class ViewDragHelper {
    public abstract boolean continueSettling();
}
