/*
 * The signing certificates of a package as a set, so two packages' sets compare with equals: the
 * APK content signers on API 28+, the legacy signatures before. A null package (or one read
 * without signatures) gives an empty set.
 */
package security;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

public final class PackageSignatures {
    private PackageSignatures() {
    }

    public static Collection<Signature> signaturesOf(PackageInfo info) {
        Signature[] signatures = info == null ? null
                : Build.VERSION.SDK_INT >= 28 && info.signingInfo != null ? info.signingInfo.getApkContentsSigners() : info.signatures;
        return signatures == null ? new HashSet<>() : new HashSet<>(Arrays.asList(signatures));
    }
}
