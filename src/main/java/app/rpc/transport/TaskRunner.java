/*
 * Single Runnable that dispatches on an integer task type to one of many unrelated deferred jobs,
 * each reading its own kind of object out of the shared payload field. The (Object, int)
 * constructor lets callers choose the type, while the three-argument constructor always selects
 * type 29, which is handled by the default branch. run() casts the payload to whatever the chosen
 * case expects, so pairing a type with the wrong payload fails with a ClassCastException. Every
 * throwable from any case is rethrown unchanged through sneakyThrow, and several cases schedule a
 * new TaskRunner of the same type so that they repeat.
 */
package app.rpc.transport;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.customview.widget.ViewDragHelper;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.media3.ui.R;

import com.selvabex.saas.ui.player.MediaPlayerActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import sheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case, and any other value falls
     * to the default branch.
     */
    public final int taskType;
    /**
     * Object the selected case works on; its required class depends on taskType, and run() casts
     * it without checking first.
     */
    public final Object payload;

    /**
     * Fixes the type at 29, which run() handles in its default branch; only configLoader is
     * stored, and name and snapshot are not kept.
     */
    public TaskRunner(config.ConfigLoader configLoader, String name, settings.SettingsSnapshot snapshot) {
        this.taskType = 29;
        this.payload = configLoader;
    }

    /**
     * Joins every queued string, each followed by the separator, so the result also ends with one,
     * and writes it under the queue's key. Example: entries a and b with separator , store a,b,
     * under the key. Holding the queue's lock across the loop and the write stops the deque from
     * changing during iteration.
     */
    private final void saveStrings() {
        prefs.SharedPreferencesQueue prefsQueue = (prefs.SharedPreferencesQueue) this.payload;
        synchronized ((ArrayDeque) prefsQueue.internalQueue) {
            SharedPreferences.Editor editor = ((SharedPreferences) prefsQueue.sharedPreferences).edit();
            String key = (String) prefsQueue.queueName;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) prefsQueue.internalQueue) {
                builder.append(entry);
                builder.append((String) prefsQueue.itemSeparator);
            }
            // commit() writes synchronously, and its boolean result is discarded.
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        try {
            // Starts true and is cleared only by case 8, where it feeds the state check.
            boolean condition = true;
            switch (this.taskType) {
                case 0:
                    ResolveScheduler resolveScheduler = (ResolveScheduler) this.payload;
                    dns.DnsProvider dnsProvider = resolveScheduler.provider;
                    // Refreshes only when a provider exists and its scheduled handle is neither
                    // cancelled nor done; pendingTask is cleared on every path, including when no
                    // provider is set.
                    if (dnsProvider != null) {
                        rpc.ScheduledHandle scheduledHandle = (rpc.ScheduledHandle) dnsProvider.target;
                        if (!scheduledHandle.cancelled && !scheduledHandle.done) {
                            dnsProvider.refresh();
                        }
                    }
                    resolveScheduler.pendingTask = null;
                    return;
                case 1:
                    ((DeferredAction) this.payload).perform();
                    return;
                case 2:
                    OrderedExecutor orderedExecutor = ((CallEntry) this.payload).executor;
                    // Hands a dispatch task of kind 13 for this executor to the executor's
                    // delegate rather than running it inline.
                    orderedExecutor.delegate.dispatch(new tasks.DispatchTask(orderedExecutor, 13));
                    return;
                case 3:
                    storage.IndexBackfillerScheduler backfillScheduler = (storage.IndexBackfillerScheduler) this.payload;
                    storage.IndexBackfiller backfiller = (storage.IndexBackfiller) backfillScheduler.backfiller;
                    backfiller.getClass();
                    // Runs the backfill inside one persistence transaction and reads back the
                    // number of documents written, which is only logged.
                    int intValue = ((Integer) backfiller.persistence.runTransaction("Backfill Indexes", new callbacks.CallbackTask(backfiller, 6))).intValue();
                    common.CommonUtil.log(1, "IndexBackfiller", "Documents written: %s", Integer.valueOf(intValue));
                    long backfillDelay = storage.IndexBackfiller.repeatDelay;
                    async.TimerId timerId = async.TimerId.INDEX_BACKFILL;
                    ((async.AsyncQueue) backfillScheduler.asyncQueue).schedule(timerId, backfillDelay, new TaskRunner((Object) backfillScheduler, 3));
                    return;
                case 4:
                    storage.GcScheduler gcScheduler = (storage.GcScheduler) this.payload;
                    storage.LruGarbageCollector garbageCollector = (storage.LruGarbageCollector) gcScheduler.collector;
                    storage.CollectionPolicy collectionPolicy = (storage.CollectionPolicy) gcScheduler.policy;
                    // Collects garbage in a transaction according to the policy, then marks the
                    // scheduler as started before scheduling a new case-4 task after the policy's
                    // repeat delay.
                    garbageCollector.persistence.runTransaction("Collect garbage", new callbacks.CollectTask(2, garbageCollector, collectionPolicy));
                    gcScheduler.started = true;
                    ((async.AsyncQueue) gcScheduler.queue).schedule(async.TimerId.GARBAGE_COLLECTION, storage.CollectionPolicy.repeatDelay, new TaskRunner((Object) gcScheduler, 4));
                    return;
                case 5:
                    // One-element array that starts false; the visitor given the migration rows is
                    // the only thing that can set it before the check below.
                    Boolean[] migrationPending = {Boolean.FALSE};
                    storage.SQLitePersistence persistence = (storage.SQLitePersistence) ((migration.SQLiteOverlayMigrationManager) this.payload).db;
                    persistence.query("SELECT migration_name FROM data_migrations").forEach(new storage.FlagSetter(migrationPending, 1));
                    if (migrationPending[0]) {
                        // Collects distinct user ids from the mutation queues; try-with-resources
                        // closes the cursor even if reading fails.
                        HashSet hashSet = new HashSet();
                        try (Cursor cursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").openCursor()) {
                            while (cursor.moveToNext()) {
                                hashSet.add(cursor.getString(0));
                            }
                        }
                        Iterator it = hashSet.iterator();
                        while (it.hasNext()) {
                            String uid = (String) it.next();
                            auth.User user = new auth.User(uid);
                            storage.MutationQueue mutationQueue = persistence.mutationQueue(user, persistence.indexManager(user));
                            // Gathers every document key touched by any of this user's mutation
                            // batches; the set drops keys shared by several batches.
                            HashSet keys = new HashSet();
                            Iterator batchIterator = mutationQueue.getAllMutationBatches().iterator();
                            while (batchIterator.hasNext()) {
                                keys.addAll(((model.MutationBatch) batchIterator.next()).getKeys());
                            }
                            data.DocumentCache overlayCache = persistence.overlayCache(user);
                            storage.IndexManager indexManager = persistence.indexManager(user);
                            data.DocumentCache documentCache = persistence.documentCache;
                            // Passes those documents to a LocalDocumentsView built from the shared
                            // document cache and from this user's mutation queue, overlay cache
                            // and index store.
                            new data.LocalDocumentsView(documentCache, mutationQueue, overlayCache, indexManager).recalculateAndSaveOverlays(documentCache.getAll(keys));
                        }
                        // The migration row is deleted only after every user has been processed,
                        // so an exception part-way through leaves the row in place.
                        persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    }
                    return;
                case 6:
                    ((CarouselLayoutManager) this.payload).requestLayout();
                    return;
                case 7:
                    remote.AbstractStream remoteStream = (remote.AbstractStream) ((flow.StreamListener) this.payload).stream;
                    // Logs the stream's identity hash in hex so that separate stream instances can
                    // be told apart in the logs.
                    common.CommonUtil.log(1, remoteStream.getClass().getSimpleName(), "(%x) Stream is open", Integer.valueOf(System.identityHashCode(remoteStream)));
                    // Marks the stream open and resets its backoff; a health-check timer is
                    // scheduled only when none is stored, so reopening does not stack timers.
                    remoteStream.state = remote.StreamState.Open;
                    remoteStream.backoff.reset();
                    if (remoteStream.healthCheck == null) {
                        remoteStream.healthCheck = remoteStream.workerQueue.schedule(async.TimerId.HEALTH_CHECK_TIMEOUT, remote.AbstractStream.healthCheckDelay, new remote.StreamTask(remoteStream, 0));
                    }
                    return;
                case 8:
                    remote.OnlineStateTracker tracker = (remote.OnlineStateTracker) this.payload;
                    // Clears the timer field first, so it is null even if the guard below throws.
                    tracker.onlineTimer = null;
                    if (tracker.state != 1) {
                        condition = false;
                    }
                    // Requires the tracker to still be in state 1; any other state fails the guard
                    // with the given message.
                    com.google.firebase.firestore.util.Assert.hardAssert(condition, "Timer should be canceled if we transitioned to a different state.");
                    Locale locale = Locale.ENGLISH;
                    tracker.logFailure("Backend didn't respond within 10 seconds\n");
                    // After logging the timeout, moves the tracker to state 3.
                    tracker.setState(3);
                    return;
                case 9:
                    // Never returns normally: an OutOfMemoryError is replaced by a new one with a
                    // more specific message and the original as its cause, and any other throwable
                    // is wrapped in a RuntimeException.
                    Throwable thrown = (Throwable) this.payload;
                    if (thrown instanceof OutOfMemoryError) {
                        OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (25.1.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        outOfMemoryError.initCause(thrown);
                        throw outOfMemoryError;
                    }
                    throw new RuntimeException("Internal error in Cloud Firestore (25.1.0).", thrown);
                case 10:
                    async.DelayedTask delayedTask = (async.DelayedTask) this.payload;
                    ((async.AsyncQueue) delayedTask.asyncQueue).verifyIsCurrentThread();
                    if (((ScheduledFuture) delayedTask.scheduledFuture) != null) {
                        delayedTask.markDone();
                        ((Runnable) delayedTask.task).run();
                        return;
                    }
                    return;
                case 11:
                    work.WorkRunner workRunner = (work.WorkRunner) this.payload;
                    workRunner.getClass();
                    ((queueing.SerialQueue) workRunner.queue).submit(new callbacks.CallbackTask(workRunner, 16));
                    return;
                case 12:
                    View view = (View) this.payload;
                    InputMethodManager inputMethodManager = androidx.core.content.ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the soft keyboard is
                    // requested implicitly for this view.
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    return;
                case 13:
                    Activity activity = (Activity) this.payload;
                    // Activities that are finishing are left alone. From API 28 on, a plain
                    // recreate() is used; older versions try a relaunch through reflected members
                    // and fall back to plain recreate whenever a member is missing, a lookup
                    // returns null or any step throws.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 28) {
                            Class recreatorClass = androidx.core.app.ActivityRecreatorFields.activityThreadClass;
                            activity.recreate();
                            return;
                        }
                        Class recreatorClass = androidx.core.app.ActivityRecreatorFields.activityThreadClass;
                        // API 26 and 27 relaunch through the reflected method instead of
                        // recreate(), so on those versions that method must also be present.
                        boolean relaunch = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = androidx.core.app.ActivityRecreatorFields.requestRelaunchActivityMethod;
                        if ((!relaunch || relaunchMethod != null) && (androidx.core.app.ActivityRecreatorFields.performStopActivity2ParamsMethod != null || androidx.core.app.ActivityRecreatorFields.performStopActivity3ParamsMethod != null)) {
                            try {
                                Object token = androidx.core.app.ActivityRecreatorFields.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = androidx.core.app.ActivityRecreatorFields.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        androidx.core.app.LifecycleCheckCallbacks lifecycleCallbacks = new androidx.core.app.LifecycleCheckCallbacks(activity);
                                        // Registers the lifecycle callbacks and posts a task
                                        // holding the token before relaunching; the finally block
                                        // always posts a second task pairing the application with
                                        // those callbacks, even if invoke throws.
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        Handler mainHandler = androidx.core.app.ActivityRecreatorFields.mainHandler;
                                        mainHandler.post(new runnables.PairTask(lifecycleCallbacks, token, 11, false));
                                        try {
                                            if (relaunch) {
                                                relaunchMethod.invoke(mainThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            mainHandler.post(new runnables.PairTask(application, lifecycleCallbacks, 12, false));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Any failure falls back to a plain recreate below.
                            }
                        }
                        activity.recreate();
                        return;
                    }
                    return;
                case 14:
                    androidx.lifecycle.ProcessLifecycleCounters processOwner = (androidx.lifecycle.ProcessLifecycleCounters) this.payload;
                    // Fails at once if the payload is null.
                    Intrinsics.checkNotNullParameter(processOwner, "this$0");
                    if (processOwner.resumedCounter == 0) {
                        processOwner.pauseSent = true;
                        processOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    // The ON_STOP branch also tests the flag that the ON_PAUSE branch sets, so a
                    // stop is sent only once that flag has been set, either in this run or an
                    // earlier one.
                    if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                        processOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        processOwner.stopSent = true;
                        return;
                    }
                    return;
                case 15:
                    ((DefaultAnalyticsCollector) this.payload).release();
                    return;
                case 16:
                    CompositingVideoSinkProvider.a((CompositingVideoSinkProvider) this.payload);
                    return;
                case 17:
                    host.ReportFullyDrawnExecutorImpl executor = (host.ReportFullyDrawnExecutorImpl) this.payload;
                    // Fails at once if the payload is null.
                    Intrinsics.checkNotNullParameter(executor, "this$0");
                    // Runs the pending runnable once and then clears it, so a second run of this
                    // task does nothing; if the runnable throws, the field keeps its value.
                    Runnable runnable = executor.currentRunnable;
                    if (runnable != null) {
                        runnable.run();
                        executor.currentRunnable = null;
                        return;
                    }
                    return;
                case 18:
                    host.BackHandler.dispatch((host.BackHandler) this.payload);
                    return;
                case 19:
                    emoji.FontRequestMetadataLoader loader = (emoji.FontRequestMetadataLoader) this.payload;
                    // Returns early when no callback is registered, checking under the loader's
                    // lock.
                    synchronized (loader.lock) {
                        if (loader.callback == null) {
                            return;
                        }
                    }
                    try {
                        fonts.FontInfo fontInfo = loader.retrieveFontInfo();
                        int resultCode = fontInfo.resultCode;
                        if (resultCode == 2) {
                            synchronized (loader.lock) {
                            }
                        }
                        // Any nonzero result, including 2, raises a RuntimeException that the
                        // outer catch reports through onFailed.
                        if (resultCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        support.MetadataRepo metadataRepo;
                        try {
                            int traceFlags = tracing.TraceSupport.flags;
                            // Nested trace sections: the outer one covers building the typeface
                            // and the inner one covers reading the metadata, and each finally
                            // block ends its own section even on failure.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Context context = loader.context;
                            fetch.FontProviderHelper fontProviderHelper = loader.fontProviderHelper;
                            fontProviderHelper.getClass();
                            Typeface typeface = graphics.TypefaceCompatHolder.impl.createFromFonts(context, new fonts.FontInfo[]{fontInfo}, 0);
                            MappedByteBuffer mappedBuffer = common.CommonUtil.mapFile(loader.context, fontInfo.uri);
                            // Both the mapped font file and the typeface are required; if either
                            // is null, the load fails.
                            if (mappedBuffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadata.MetadataList metadataList = parsing.MetadataListReader.read(mappedBuffer);
                                metadataRepo = new support.MetadataRepo(typeface, metadataList);
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The callback is read again under the lock and may be null by now;
                        // cleanUp runs after both success and failure.
                        synchronized (loader.lock) {
                            emoji.MetadataRepoLoaderCallback loadCallback = loader.callback;
                            if (loadCallback != null) {
                                loadCallback.onLoaded(metadataRepo);
                            }
                        }
                        loader.cleanUp();
                        return;
                    } catch (Throwable failure) {
                        synchronized (loader.lock) {
                            emoji.MetadataRepoLoaderCallback failureCallback = loader.callback;
                            if (failureCallback != null) {
                                failureCallback.onFailed(failure);
                            }
                        }
                        loader.cleanUp();
                    }
                    return;
                case 20:
                    sheet.StateSettlingTracker settlingTracker = (sheet.StateSettlingTracker) this.payload;
                    // Clears the posted flag before anything else. While the drag helper still
                    // reports settling, settling continues toward the same target state; once it
                    // stops, or when there is no drag helper, the target is applied through
                    // setStateInternal only when state is settling.
                    settlingTracker.isContinueSettlingRunnablePosted = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settlingTracker.behavior;
                    ViewDragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                    if (dragHelper == null || !dragHelper.continueSettling(true)) {
                        if (sideSheetBehavior.state == SideSheetBehavior.STATE_SETTLING) {
                            sideSheetBehavior.setStateInternal(settlingTracker.targetState);
                            return;
                        }
                        return;
                    }
                    settlingTracker.continueSettling(settlingTracker.targetState);
                    return;
                case 21:
                    // Case 21 expects a prefs.SharedPreferencesQueue payload, which saveStrings casts to.
                    saveStrings();
                    return;
                case 22:
                    support.BindRequest bindRequest = (support.BindRequest) this.payload;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + bindRequest.intent.getAction() + " finishing.");
                    // After logging the slow intent, completes its completion with a null result.
                    bindRequest.taskCompletionSource.trySetResult(null);
                    return;
                case 23:
                    MediaPlayerActivity mediaPlayerActivity = (MediaPlayerActivity) this.payload;
                    View playerView = mediaPlayerActivity.playerView;
                    // An unset playerView raises the uninitialized-property exception, while a
                    // missing play/pause child only skips the focus request.
                    if (playerView != null) {
                        View playPause = playerView.findViewById(R.id.exo_play_pause);
                        if (playPause != null) {
                            playPause.requestFocus();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                case 24:
                    ((dropdown.ClearTextEndIconDelegate) this.payload).animateIcon(true);
                    return;
                case 25:
                    dropdown.DropdownMenuEndIconDelegate dropdownDelegate = (dropdown.DropdownMenuEndIconDelegate) this.payload;
                    // Reads the popup state once and uses that same value for both the icon update
                    // and the stored flag, so the two always agree.
                    boolean popupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                    dropdownDelegate.setEndIconChecked(popupShowing);
                    dropdownDelegate.dropdownPopupDirty = popupShowing;
                    return;
                case 26:
                    ((TextInputLayout) this.payload).getEditText().requestLayout();
                    return;
                case 27:
                    fragments.Fragment fragment = (fragments.Fragment) this.payload;
                    fragments.FragmentViewLifecycleOwner viewLifecycleOwner = fragment.viewLifecycleOwner;
                    Bundle bundle = fragment.savedViewRegistryState;
                    // Restores the saved bundle into the registry, then drops the record's
                    // reference to it.
                    viewLifecycleOwner.savedStateRegistryController.performRestore(bundle);
                    fragment.savedViewRegistryState = null;
                    return;
                case 28:
                    Iterator listenerIterator = ((fragments.FragmentController) this.payload).listeners.iterator();
                    if (listenerIterator.hasNext()) {
                        throw androidx.media3.common.util.ThrowHelpers.nextClassCastException(listenerIterator);
                    }
                    return;
                default:
                    // Type 29 and any other unhandled value land here; the payload must be a
                    // ConfigLoader.
                    config.ConfigLoader configLoader = (config.ConfigLoader) this.payload;
                    configLoader.getClass();
                    if (((inject.LazyProvider) configLoader.components.provider).get() != null) {
                        throw new ClassCastException();
                    }
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow throws by itself, so this throw is never reached; it only gives the
            // catch block a statement to end on.
            throw sneakyThrow(th);
        }
    }

    /**
     * General constructor: the caller picks the task type and must supply the payload class that
     * the matching case expects.
     */
    public TaskRunner(Object obj, int taskType) {
        this.taskType = taskType;
        this.payload = obj;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
