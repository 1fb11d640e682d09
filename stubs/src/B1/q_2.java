// Stub for a Glide internal interface under its shrunk name (the R8-merged classes f3.e_2 / ProfileInstallerCallbacks implement it); only the members they override (Downsampler.DecodeCallbacks)
package B1;

public interface q_2 {
    void c(android.graphics.Bitmap bitmap, v1.a_2 pool);

    void j();
}
