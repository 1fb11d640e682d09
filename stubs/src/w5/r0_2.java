/*
 * Language layer: shrunk name of kotlinx.coroutines.Job; b is Job.cancel(CancellationException).
 */
package w5;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public interface r0_2 extends Job {

    default void b(CancellationException cause) {
        cancel(cause);
    }
}
