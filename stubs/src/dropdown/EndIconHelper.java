// Stub for Material ClearTextEndIconDelegate (not public), under the name TaskRunner uses
package dropdown;

public abstract class EndIconHelper {
    public abstract void animateIcon(boolean show);
}
