/*
 * Reports a host that failed the app (a panel HTTP error or connect failure, a live or VOD stream
 * that would not play) to the fleet: the account's control document (Firestore
 * accounts/<username>) gets hostError = {host, kind, device, time}, so failing hosts show per
 * account. report(host, kind) may be called from any thread; the work runs on the IO dispatcher
 * through the suspend report, which reads the stored settings first. Without a username (no login
 * yet) it only logs.
 */
package app.notifications;

import android.content.Context;
import android.util.Log;

import app.storage.ContextHolder;
import app.storage.Snapshot;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ErrorReporter {
    public final Context context;
    public final ContextHolder storage;
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public ErrorReporter(Context context, ContextHolder storage) {
        this.context = context;
        this.storage = storage;
    }

    public final void report(String host, String kind) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<Object, Object, Object>) (s, cont) -> report(this, host, kind, (Continuation<? super Unit>) cont));
    }

    /** The suspend report; its state is kept in ContinuationState across the settings read. */
    public static Object report(ErrorReporter reporter, String host, String kind, Continuation<? super Unit> continuation) {
        ContinuationState frame;
        if (continuation instanceof ContinuationState && (((ContinuationState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState(reporter, (ContinuationImpl) continuation);
        }
        Object snapshot;
        switch (frame.label) {
            case 0:
                frame.model = reporter;
                frame.value = host;
                frame.detail = kind;
                frame.label = 1;
                snapshot = reporter.storage.resolve(frame);
                if (snapshot == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return snapshot;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.data);
                snapshot = frame.data;
                reporter = frame.model;
                host = frame.value;
                kind = frame.detail;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Snapshot settings = (Snapshot) snapshot;
        Log.w("ErrorReporter", kind + " failed on " + host);
        if (!settings.username.isEmpty()) {
            Map<String, Object> error = new HashMap<>();
            error.put("host", host);
            error.put("kind", kind);
            error.put("device", settings.macAddress);
            error.put("time", System.currentTimeMillis());
            FirebaseFirestore.getInstance().document("accounts/" + settings.username).update("hostError", error);
        }
        return Unit.INSTANCE;
    }
}
