package app.home;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaRowAdapter adapter;
    public final Object item;
    public final int caseIndex;
    public ItemClickListener(MediaRowAdapter adapter, Object item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {


            case 0  -> {
                m5.l_2 onPrimaryClick = adapter.onPrimaryClick;
                Object value = item;
                n5.i_2.b(value);
                onPrimaryClick.invoke(value);
            }
            default -> {
                m5.l_2 onRemoveClick = adapter.onRemoveClick;
                Object value = item;
                n5.i_2.b(value);
                onRemoveClick.invoke(value);
            }
        }
    }

}
