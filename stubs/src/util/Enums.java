// Stub for a protobuf MethodToInvoke lookup helper: the ordinal of an unboxed enum value
package util;

public final class Enums {
    public static int ordinal(int value) {
        return value - 1;
    }
}
