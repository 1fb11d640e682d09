/*
 * Steps of a data class's hashCode, as helpers with readable names:
 * mixString(acc, multiplier, s) = (acc + hash of s, 0 for null) * multiplier and
 * mixInt(value, acc, multiplier) = (acc + value) * multiplier.
 */
package hashing;

public final class HashMixer {
    private HashMixer() {
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int mixString(int acc, int multiplier, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * multiplier;
    }
}
