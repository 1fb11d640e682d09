/*
 * UI layer: shrunk name of com.bumptech.glide.request.RequestFutureTarget at the original size.
 */
package K1;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

public final class e_2<R> extends RequestFutureTarget<R> {
    public e_2() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
