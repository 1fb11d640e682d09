/*
 * UI layer: shrunk name of androidx.activity.contextaware.OnContextAvailableListener; d.m_2.j
 * calls a(activity) when the activity's context is available.
 */
package e;

public interface a_2 {
    void a(d.m_2 activity);
}
