/*
 * UI layer: shrunk name of androidx.recyclerview.widget.ListAdapter over k0-style view holders
 * (q0_2); a(position) is getItem.
 */
package androidx.recyclerview.widget;

public abstract class J extends ListAdapter<Object, q0_2> {
    @SuppressWarnings("unchecked")
    protected J(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    public final Object a(int position) {
        return getItem(position);
    }
}
