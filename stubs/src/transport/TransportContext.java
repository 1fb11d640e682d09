// Stub for a Google datatransport internal (Firebase telemetry; not served): TransportContext, with the members app/scheduler touches
package transport;

public abstract class TransportContext {
}
