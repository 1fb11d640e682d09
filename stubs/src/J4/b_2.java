/*
 * UI layer: shrunk name of Hilt's ActivityComponentManager, without generated code: c() is the
 * component the Application holds (its generatedComponent), b() the activity's saved-state holder.
 */
package J4;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

public final class b_2 {
    private final Activity activity;
    private B.b_2 holder;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public Object c() {
        return ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
    }

    public synchronized B.b_2 b() {
        if (holder == null) {
            holder = new B.b_2();
        }
        return holder;
    }
}
