/*
 * Language layer: readable name of kotlinx.coroutines.flow.StateFlow, the same thing as z5.M_2.
 */
package flow;

import kotlinx.coroutines.flow.StateFlow;

public final class StateStream extends z5.M_2 implements Stream {

    public StateStream(StateFlow<Object> state) {
        super(state);
    }
}
