// Stub for Material SideSheetBehavior.StateSettlingTracker (not public), with the members TaskRunner touches
package sheet;

public abstract class StateSettlingTracker {
    public boolean isContinueSettlingRunnablePosted;
    public Object behavior;
    public int targetState;

    public abstract void continueSettling(int state);
}
