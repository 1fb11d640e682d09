// Stub for an androidx.core text class (PrecomputedTextCompat shape) under its shrunk name, tested with instanceof
package M;

public abstract class e_2 implements CharSequence {
}
