/*
 * UI layer: shrunk name of com.bumptech.glide.util.Executors; b is directExecutor().
 */
package O1;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class h_2 {
    public static final Executor b = Executors.directExecutor();

    private h_2() {
    }
}
