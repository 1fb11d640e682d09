// Stub for a Glide interface that is not identified (f3.MixedCallbacks and ProfileInstallerCallbacks implement it); it declares no members
package glide;

public interface UnidentifiedInterface {
}
