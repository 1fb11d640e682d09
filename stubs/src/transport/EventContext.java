// Stub for a Google datatransport internal (Firebase telemetry; not served), under the name app/scheduler uses; only the members it touches (TransportContext)
package transport;

public abstract class EventContext {
}
