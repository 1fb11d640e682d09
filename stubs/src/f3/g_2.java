// Stub for Material MaterialShapeDrawable under its shrunk name: state a, pathDirty e, updateZ n (handed on to the real drawable)
package f3;

public class g_2 extends com.google.android.material.shape.MaterialShapeDrawable {
    public final f_2 a;
    public boolean e;

    public g_2(f_2 state) {
        super(state.shapeAppearanceModel);
        this.a = state;
    }

    public void n() {
        setParentAbsoluteElevation(a.parentAbsoluteElevation);
    }
}
