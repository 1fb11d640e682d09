// Stub for Glide Options under its shrunk name
package s1;

public final class h_2 {
}
