// Stub for gRPC SharedResourceHolder.Resource (not served) under its shrunk name: create b, close i
package P4;

public interface g2_2 {
    Object b();

    void i(Object instance);
}
