/*
 * One step of a data class's hashCode, as a helper with a readable name:
 * combine(acc, multiplier, s) = (acc + hash of s, 0 for null) * multiplier.
 */
package util;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int acc, int multiplier, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * multiplier;
    }
}
