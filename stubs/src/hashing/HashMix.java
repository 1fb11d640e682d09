/*
 * Language layer: R8-outlined steps of a data class's hashCode under a readable name, the same as
 * hashing.HashMixer: mixString(acc, multiplier, s) = (acc + hash of s, 0 for null) * multiplier
 * and mixInt(value, acc, multiplier) = (acc + value) * multiplier.
 */
package hashing;

public final class HashMix {
    private HashMix() {
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return HashMixer.mixInt(value, acc, multiplier);
    }

    public static int mixString(int acc, int multiplier, String s) {
        return HashMixer.mixString(acc, multiplier, s);
    }
}
