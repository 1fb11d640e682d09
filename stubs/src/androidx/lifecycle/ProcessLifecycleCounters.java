// Stub for lifecycle-process ProcessLifecycleOwner (its counters and registry are private): the members TaskRunner case 14 touches
package androidx.lifecycle;

public abstract class ProcessLifecycleCounters {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
