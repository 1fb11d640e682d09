// Stub for Material SideSheetBehavior.StateSettlingTracker (not public), under the name TaskRunner uses
package sheet;

public abstract class StateSettler {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public abstract void continueSettling(int state);
}
