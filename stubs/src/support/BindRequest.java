// Stub for firebase-messaging WithinAppServiceConnection.BindRequest (not served), with the members TaskRunner touches
package support;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class BindRequest {
    public Intent intent;
    public TaskCompletionSource taskCompletionSource;
}
