// Stub for datatransport AlarmManagerSchedulerBroadcastReceiver (not served): the static field AlarmTask reads
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
