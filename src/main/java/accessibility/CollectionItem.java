/*
 * Wraps a platform CollectionItemInfo so callers can pass around one collection cell's row,
 * column, spans and selected state.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItem {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    public CollectionItem(AccessibilityNodeInfo.CollectionItemInfo item) {
        this.info = item;
    }

    public static CollectionItem obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // selected moves from first to last argument, and the heading flag is always passed as
        // false.
        return new CollectionItem(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
