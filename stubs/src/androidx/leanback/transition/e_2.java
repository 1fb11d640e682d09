// Stub for leanback's SlideKitkat.CalculateSlide (package-private) under its shrunk name: d is getHere, e is getProperty
package androidx.leanback.transition;

import android.util.Property;
import android.view.View;

public interface e_2 {
    float d(View view);

    Property<?, ?> e();
}
