/*
 * Language layer: shrunk name of kotlin.collections.EmptyMap; a is its INSTANCE, the real empty
 * map (MapsKt.emptyMap()).
 */
package a5;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class t_2 {
    public static final Map<Object, Object> a = MapsKt.emptyMap();

    private t_2() {
    }
}
