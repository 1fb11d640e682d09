// Stub for an androidx back-dispatch fallback (not public), under the name TaskRunner uses
package host;

public abstract class BackHandler {
    public abstract void dispatch();

    public static void dispatch(BackHandler handler) {
        handler.dispatch();
    }
}
