/*
 * Adds the extra-data hook to NodeProviderWrapper but puts nothing into the node; the getClass
 * call only throws when delegate is null.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class ExtraDataNodeProvider extends NodeProviderWrapper {
    public ExtraDataNodeProvider(AccessibilityNodeProviderCompat delegate) {
        super(delegate);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.delegate.getClass();
    }
}
