// Stub for a Glide internal interface under its shrunk name (the R8-merged classes f3.e_2 / ProfileInstallerCallbacks implement it); only the members they override
package H1;

public interface m_2 {
}
