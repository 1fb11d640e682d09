// Stub for a Glide internal interface under its shrunk name (the R8-merged classes f3.e_2 / ProfileInstallerCallbacks implement it); only the members they override (FactoryPools.Resetter: reset)
package P1;

public interface c_2 {
    void c(Object item);
}
