/*
 * A Runnable whose kind picks its action: kind 0 only reads a static field of
 * AlarmManagerSchedulerBroadcastReceiver and returns, and run has no branch that completes for
 * other kinds.
 */
package app.scheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmTask implements Runnable {
    public final int kind;

    public AlarmTask(int kind) {
        this.kind = kind;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            default:
                throw null;
        }
    }
}
