// Stub for an unidentified library class under its shrunk name (a constructor parameter of f3.e_2)
package k0;

public final class K_2 {
}
