// Stub for leanback's SlideKitkat.CalculateSlide (package-private): getHere and getProperty
package androidx.leanback.transition;

import android.util.Property;
import android.view.View;

public interface CalculateSlide {
    float getHere(View view);

    Property<?, ?> getProperty();
}
