// Stub for Material's ElevationOverlayProvider as f3.f_2 keeps it: its elevationOverlayEnabled flag (private in Material)
package material;

public abstract class ElevationOverlayProvider {
    public boolean elevationOverlayEnabled;
}
