/*
 * Completion listeners, chosen by kind. Kind 14 logs the push token App asked for, or records why
 * there is none under fcm-token.
 */
package tasks;

import android.util.Log;

import app.crash.CrashReporter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PushTokenListener implements OnCompleteListener<String> {
    public final int kind;

    public PushTokenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Log.i("App", "FCM token=" + task.getResult());
        } else {
            CrashReporter.record("fcm-token", task.getException());
        }
    }
}
