// Stub for gRPC GrpcUtil.getThreadFactory (not served) under its shrunk name: daemon threads named by the pattern
package P4;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class g0_2 {
    public static ThreadFactory e(String nameFormat) {
        AtomicInteger count = new AtomicInteger();
        return task -> {
            Thread thread = new Thread(task, String.format(nameFormat, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
