/*
 * Suspendable transform over a mutable Preferences whose work happens in invokeSuspend. create
 * copies mac and serial into a fresh instance and stores the target Preferences in L$0. invoke runs
 * that new instance at once, leaving the receiver's own L$0 untouched.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ServerConfigSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String mac;
    public final String serial;

    public ServerConfigSaver(String mac, String serial, Continuation continuation) {
        super(2, continuation);
        this.mac = mac;
        this.serial = serial;
    }

    // Clears all preferences, then stores the non-empty values under the MAC address and serial number keys.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure, before any preference is touched.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        // The mutability check comes before clearing (clear makes it), so a read-only Preferences
        // fails before losing any entry.
        // Clearing removes every key, including token and login state, so a later Snapshot reads
        // fallbacks for every key not written below.
        preferences.clear();
        if (this.mac.length() > 0) {
            preferences.set(PrefKeys.macAddressKey, this.mac);
        }
        if (this.serial.length() > 0) {
            preferences.set(PrefKeys.serialNumberKey, this.serial);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ServerConfigSaver serverConfigSaver = new ServerConfigSaver(this.mac, this.serial, continuation);
        serverConfigSaver.L$0 = obj;
        return serverConfigSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServerConfigSaver serverConfigSaver = (ServerConfigSaver) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously with Unit as input and always returns Unit, ignoring
        // whatever invokeSuspend returns.
        serverConfigSaver.invokeSuspend(unit);
        return unit;
    }
}
