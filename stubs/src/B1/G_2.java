// Stub for a clock interface (datatransport Clock) under its shrunk name: getTime
package B1;

public interface G_2 {
    long f();
}
