// Stub for gRPC SharedResourceHolder (not a dependency of this build): its Resource interface, create and close
package io.grpc.internal;

public final class SharedResourceHolder {
    public interface Resource {
        Object create();

        void close(Object instance);
    }
}
