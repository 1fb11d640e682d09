/*
 * Language layer: readable name of the flow that combine(flows…, transform) builds, the same thing
 * as z5.I_2.
 */
package flow;

import kotlin.Function;

public final class CombinedStream extends z5.I_2 implements Stream {

    public CombinedStream(Stream[] flows, Function transform) {
        super(flows, transform);
    }
}
