/*
 * Holds two shared callback instances, built with kind 0 and kind 13.
 */
package app.profileinstaller;

public final class ProfileKinds {
    public static final ProfileInstallerCallbacks zeroKind = new ProfileInstallerCallbacks(0);
    public static final ProfileInstallerCallbacks thirteenKind = new ProfileInstallerCallbacks(13);
}
