// Stub for Material CornerTreatment under its shrunk name: getCornerPath handed to u(path, interpolation, radius)
package P5;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public abstract class d_2 extends CornerTreatment {
    public abstract void u(f3.u_2 path, float interpolation, float radius);

    @Override
    public void getCornerPath(ShapePath path, float angle, float interpolation, float radius) {
        u(new f3.u_2(path), interpolation, radius);
    }
}
