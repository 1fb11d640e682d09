// Stub for the androidx.core ViewGroupKt child-iterator lambda, under the name TreeWalkIterator uses; hands on to ViewGroupKt
package app.insets;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class RecordFilterLambda implements Function1 {
    public static final RecordFilterLambda INSTANCE = new RecordFilterLambda();

    @Override
    public Object invoke(Object child) {
        return child instanceof ViewGroup ? androidx.core.view.ViewGroupKt.getChildren((ViewGroup) child).iterator() : null;
    }
}
