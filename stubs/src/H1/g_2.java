// Stub for Glide Lifecycle under its shrunk name: addListener g, removeListener e
package H1;

public interface g_2 {
    void e(i_2 listener);

    void g(i_2 listener);
}
