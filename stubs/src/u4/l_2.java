// Stub for Gson LinkedTreeMap (internal) under its shrunk name: the (allowNullValues) constructor
package u4;

public final class l_2 extends java.util.LinkedHashMap {
    public l_2(boolean allowNullValues) {
    }
}
