/*
 * Language layer: a readable rename of kotlin.collections.EmptyMap; INSTANCE is the real empty
 * map (MapsKt.emptyMap()).
 */
package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapping {
    public static final Map<Object, Object> INSTANCE = MapsKt.emptyMap();

    private EmptyMapping() {
    }
}
