// Stub for Glide Resource under its shrunk name: get
package u1;

public interface y_2 {
    Object get();
}
