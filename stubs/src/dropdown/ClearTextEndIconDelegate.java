// Stub for Material ClearTextEndIconDelegate (not public), with the member TaskRunner calls
package dropdown;

public abstract class ClearTextEndIconDelegate {
    public abstract void animateIcon(boolean show);
}
