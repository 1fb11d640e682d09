// Stub for an androidx listener list reduced by R8, under the name TaskRunner uses
package fragments;

public abstract class FragmentController {
    public Iterable listeners;
}
