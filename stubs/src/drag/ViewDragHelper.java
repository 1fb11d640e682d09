// Stub for androidx.customview ViewDragHelper as SideSheetBehavior calls it: continueSettling, without the deferCallbacks
// argument (SideSheetBehavior always passes true)
package drag;

public abstract class ViewDragHelper {
    public abstract boolean continueSettling();
}
