/*
 * Adapts an AccessibilityDelegate to the platform AccessibilityNodeProvider. Each callback asks
 * the delegate for a NodeInfoWrapper or an action result, then unwraps or forwards it, so the
 * delegate owns all virtual node state.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public class NodeProviderWrapper extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat delegate;

    public NodeProviderWrapper(AccessibilityNodeProviderCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat wrapper = delegate.createAccessibilityNodeInfo(virtualViewId);
        // When the delegate has no wrapper for the id, the platform gets null, meaning no node
        // exists for that id.
        if (wrapper == null) {
            return null;
        }
        return wrapper.unwrap();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // Always returns null; the getClass call only throws when delegate is null.
        delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat wrapper = delegate.findFocus(focus);
        if (wrapper == null) {
            return null;
        }
        return wrapper.unwrap();
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return delegate.performAction(virtualViewId, action, arguments);
    }
}
