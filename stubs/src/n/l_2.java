// Stub for appcompat MenuBuilder under its shrunk name (a parameter type only)
package n;

public abstract class l_2 {
}
