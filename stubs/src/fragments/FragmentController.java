// Stub for an androidx listener list, under the name TaskRunner uses
package fragments;

public abstract class FragmentController {
    public Iterable listeners;
}
