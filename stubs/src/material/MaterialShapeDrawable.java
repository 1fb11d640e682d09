// Stub for Material's MaterialShapeDrawable with the members the app reaches (private in Material): the state drawableState, the flag pathDirty, updateZ (handed on to the real drawable)
package material;

public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public final f3.f_2 drawableState;
    public boolean pathDirty;

    public MaterialShapeDrawable(f3.f_2 state) {
        super(state.shapeAppearanceModel);
        this.drawableState = state;
    }

    public void updateZ() {
        setParentAbsoluteElevation(drawableState.parentAbsoluteElevation);
    }
}
