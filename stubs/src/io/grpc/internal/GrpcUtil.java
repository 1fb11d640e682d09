// Stub for gRPC GrpcUtil (not a dependency of this build): getThreadFactory, threads named by the pattern, daemon or not
package io.grpc.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GrpcUtil {
    public static ThreadFactory getThreadFactory(String nameFormat, boolean daemon) {
        AtomicInteger count = new AtomicInteger();
        return task -> {
            Thread thread = new Thread(task, String.format(nameFormat, count.getAndIncrement()));
            thread.setDaemon(daemon);
            return thread;
        };
    }
}
