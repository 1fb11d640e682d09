package app.home;

public final class LambdaDiffCallback extends androidx.recyclerview.widget.c_2 {

    public final m5.l_2 keySelector;

    public LambdaDiffCallback(m5.l_2 keySelector) {
        this.keySelector = keySelector;
    }

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        m5.l_2 function1 = this.keySelector;
        return n5.i_2.a(function1.invoke(oldItem), function1.invoke(newItem));
    }
}
