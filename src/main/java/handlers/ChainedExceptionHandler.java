/*
 * The default uncaught-exception handler App installs (kind 1): records the crash through
 * CrashReporter, then hands it on to the handler that was the default before, so the platform
 * still ends the process as it would have.
 */
package handlers;

import app.crash.CrashReporter;

public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final int kind;

    public ChainedExceptionHandler(Thread.UncaughtExceptionHandler previous, int kind) {
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        CrashReporter.record("uncaught in " + thread.getName(), error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
