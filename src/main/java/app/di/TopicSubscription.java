/*
 * The push-topic subscription of App: as a success continuation it subscribes the messaging
 * instance to the topic; as a completion listener it logs the outcome, a failure being recorded
 * under fcm-subscribe.
 */
package app.di;

import android.util.Log;

import app.crash.CrashReporter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TopicSubscription implements SuccessContinuation<FirebaseMessaging, Void>, OnCompleteListener<Void> {
    public final String topic;

    public TopicSubscription(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        return messaging.subscribeToTopic(topic);
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i("App", "FCM subscribed to topic=" + topic);
        } else {
            CrashReporter.record("fcm-subscribe", task.getException());
        }
    }
}
