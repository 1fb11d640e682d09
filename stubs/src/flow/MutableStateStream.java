/*
 * Language layer: readable name of kotlinx.coroutines.flow.MutableStateFlow, the same thing as
 * z5.f0_2; updateState is its m.
 */
package flow;

public final class MutableStateStream extends z5.f0_2 implements Stream {

    public MutableStateStream(Object initial) {
        super(initial);
    }

    public boolean updateState(Object expected, Object value) {
        return m(expected, value);
    }
}
