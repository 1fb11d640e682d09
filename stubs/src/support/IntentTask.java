// Stub for firebase-messaging WithinAppServiceConnection.BindRequest (not served), under the name TaskRunner uses
package support;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class IntentTask {
    public Intent intent;
    public TaskCompletionSource completion;
}
