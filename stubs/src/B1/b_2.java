// Stub for an unidentified Glide class under its shrunk name (a constructor parameter of f3.MixedCallbacks)
package B1;

public final class b_2 {
}
