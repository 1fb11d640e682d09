/*
 * Stand-in for Hilt's ActivityComponentManager, without generated code:
 * generatedComponent() is the component the Application holds (its generatedComponent),
 * getSavedStateHandleHolder() the activity's saved-state holder.
 */
package hilt;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentManager {
    private final Activity activity;
    private SavedStateHandleHolder holder;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        return ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
    }

    public synchronized SavedStateHandleHolder getSavedStateHandleHolder() {
        if (holder == null) {
            holder = new SavedStateHandleHolder();
        }
        return holder;
    }
}
