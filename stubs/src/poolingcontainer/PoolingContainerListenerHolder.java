// Stub for androidx.customview.poolingcontainer's PoolingContainerListenerHolder (internal): its listener list
package poolingcontainer;

import java.util.ArrayList;

public final class PoolingContainerListenerHolder {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
