/*
 * Language layer: readable name of kotlinx.coroutines.flow.Flow.
 */
package flow;

import kotlinx.coroutines.flow.Flow;

public interface Stream extends Flow<Object> {
}
