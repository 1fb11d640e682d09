// Stub for Gson ObjectConstructor (internal) under its shrunk name: construct
package u4;

public interface m_2 {
    Object k();
}
