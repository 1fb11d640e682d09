// Stub for Material ShapeAppearanceModel under its shrunk name
package f3;

public class k extends com.google.android.material.shape.ShapeAppearanceModel {
}
