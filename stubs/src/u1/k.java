/*
 * UI layer: shrunk name of com.bumptech.glide.load.engine.DiskCacheStrategy as the poster loads
 * use it; b is the constant the detail screens name, ALL.
 */
package u1;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k {
    public static final DiskCacheStrategy b = DiskCacheStrategy.ALL;

    private k() {
    }
}
