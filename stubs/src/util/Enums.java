// Stub for a protobuf MethodToInvoke lookup helper: the ordinal of a MethodToInvoke passed as a number counted from 1
package util;

public final class Enums {
    public static int ordinal(int value) {
        return value - 1;
    }
}
