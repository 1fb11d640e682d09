// Stub for a Glide internal interface under its shrunk name (f3.MixedCallbacks and ProfileInstallerCallbacks implement it); it declares no members
package H1;

public interface m_2 {
}
