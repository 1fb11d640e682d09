/*
 * Checked exception that carries only a message, with no cause attached.
 */
package app.rpc.transport;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
    }
}
