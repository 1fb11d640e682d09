// Stub for androidx.customview.poolingcontainer's PoolingContainerListenerHolder (internal): its listener list a
package X;

import java.util.ArrayList;

public final class a_2 {
    public final ArrayList<Object> a = new ArrayList<>();
}
