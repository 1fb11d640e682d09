// Stub for Glide BitmapPool under its shrunk name (a parameter type)
package v1;

public interface a_2 {
}
