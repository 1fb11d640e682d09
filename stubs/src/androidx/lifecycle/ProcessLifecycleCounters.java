// Stub for lifecycle-process ProcessLifecycleOwner (its counters and registry are private), under its shrunk name: the members TaskRunner case 14 touches
package androidx.lifecycle;

public abstract class G_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public LifecycleRegistry f;
}
