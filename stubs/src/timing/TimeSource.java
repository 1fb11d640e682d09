// Stub for a Google datatransport internal (Firebase telemetry; not served), under the name app/scheduler uses; only the members it touches (Clock)
package timing;

public interface TimeSource {
    long currentTime();
}
