// Stub for datatransport Priority (not served), under the name SchedulerConfig uses
package events;

public enum EventPriority {
}
