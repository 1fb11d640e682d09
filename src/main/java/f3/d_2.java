/*
 * Calls path.d(scale*size, 180, 90), then path.c(scale*size, 0), as sin 90° is 1 and sin 0° is 0.
 */
package f3;

public final class d_2 extends P5.d_2 {
    @Override
    public final void u(u_2 path, float scale, float size) {
        float length = scale * size;
        path.d(length, 180.0f, 90.0f);
        path.c((float) (Math.sin(Math.toRadians(90.0d)) * ((double) size) * ((double) scale)), (float) (Math.sin(Math.toRadians(0.0d)) * ((double) size) * ((double) scale)));
    }
}
