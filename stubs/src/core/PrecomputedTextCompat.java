// Stub for an androidx.core text class of PrecomputedTextCompat's shape (not identified for certain), tested with instanceof; nothing makes one
package core;

public abstract class PrecomputedTextCompat implements CharSequence {
}
