// Stub for androidx.customview ViewDragHelper.continueSettling(true), under the name TaskRunner uses
package drag;

public abstract class DragHelper {
    public abstract boolean keepSettling();
}
