/*
 * Material's cut corner: calls path.reset(0, scale*size, 180, 90), then path.lineTo(scale*size, 0),
 * as sin 90° is 1 and sin 0° is 0.
 */
package f3;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class CutCornerTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath path, float angle, float scale, float size) {
        float length = scale * size;
        path.reset(0.0f, length, 180.0f, 90.0f);
        path.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * ((double) size) * ((double) scale)), (float) (Math.sin(Math.toRadians(0.0d)) * ((double) size) * ((double) scale)));
    }
}
