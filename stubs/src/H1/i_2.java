// Stub for Glide LifecycleListener under its shrunk name: onStart k
package H1;

public interface i_2 {
    void k();
}
