// Stub for the R8-outlined protobuf MethodToInvoke lookup: the ordinal of an unboxed enum value
package util;

public final class Enums {
    public static int ordinal(int value) {
        return value - 1;
    }
}
