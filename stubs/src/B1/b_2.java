// Stub for an unidentified Glide class under its shrunk name (a constructor parameter of f3.e_2)
package B1;

public final class b_2 {
}
