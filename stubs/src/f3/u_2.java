// Stub for Material ShapePath under its shrunk name, wrapping the real one: d = reset, c = lineTo
package f3;

import com.google.android.material.shape.ShapePath;

public final class u_2 {
    public final ShapePath path;

    public u_2(ShapePath path) {
        this.path = path;
    }

    public void d(float startY, float startAngle, float sweepAngle) {
        path.reset(0, startY, startAngle, sweepAngle);
    }

    public void c(float x, float y) {
        path.lineTo(x, y);
    }
}
