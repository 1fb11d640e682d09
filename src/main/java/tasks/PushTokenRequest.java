/*
 * Runnables chosen by kind. Kind 25 is the token request of App: it waits for the messaging
 * instance's token (so it runs off the main thread) and completes the source with it or with the
 * failure.
 */
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class PushTokenRequest implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public PushTokenRequest(int kind, FirebaseMessaging messaging, TaskCompletionSource source) {
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(Tasks.await(messaging.getToken()));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
