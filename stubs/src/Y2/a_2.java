// Stub for Material ElevationOverlayProvider under its shrunk name: the elevation-overlay-enabled flag a
package Y2;

public abstract class a_2 {
    public boolean a;
}
