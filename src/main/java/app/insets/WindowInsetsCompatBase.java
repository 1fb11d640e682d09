/*
 * Default implementation behind WindowInsetsCompat. It reports empty insets and no cutout, treats
 * every consume call as a no-op that returns the owning object, and ignores all setters.
 * Subclasses override the getters. Because equals and hashCode are built only from overridable
 * getters, overriding those keeps equality consistent. The shared CONSUMED instance is built once,
 * when the class loads.
 */
package app.insets;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;

import java.util.Objects;

public class WindowInsetsCompatBase {
    public static final WindowInsetsCompat CONSUMED;
    /**
     * The owning WindowInsetsCompat, returned unchanged by the consume methods in this default
     * implementation.
     */
    public final WindowInsetsCompat insets;

    static {
        // The builder is chosen by SDK level (30 and up, 29, or otherwise the base builder), so
        // the consume chain runs on whatever implementation build produces for the running
        // platform.
        int i = Build.VERSION.SDK_INT;
        // Insets with the system window, stable and visible insets all consumed
        CONSUMED = (i >= 30 ? new WindowInsetsCompatApi30() : i >= 29 ? new WindowInsetsCompatApi29() : new WindowInsetsCompatBaseImpl()).build().impl.consumeSystemWindowInsets().impl.consumeStableInsets().impl.consumeVisibleInsets();
    }

    public WindowInsetsCompatBase(WindowInsetsCompat windowInsetsCompat) {
        this.insets = windowInsetsCompat;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return this.insets;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return this.insets;
    }

    public WindowInsetsCompat consumeVisibleInsets() {
        return this.insets;
    }

    public void setRootView(View view) {
    }

    public DisplayCutoutCompat getDisplayCutoutInfo() {
        return null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompatBase)) {
            return false;
        }
        WindowInsetsCompatBase windowInsetsCompat = (WindowInsetsCompatBase) obj;
        // Only five values are compared: round shape, the consumed flag, system window insets,
        // mandatory gesture insets and the cutout. Stable, tappable and per-type insets do not
        // affect equality, and hashCode hashes the same five values.
        if (isRound() != windowInsetsCompat.isRound() || isConsumed() != windowInsetsCompat.isConsumed() || !Objects.equals(getSystemWindowInsets(), windowInsetsCompat.getSystemWindowInsets()) || !Objects.equals(getMandatorySystemGestureInsets(), windowInsetsCompat.getMandatorySystemGestureInsets()) || !Objects.equals(getDisplayCutoutInfo(), windowInsetsCompat.getDisplayCutoutInfo())) {
            return false;
        }
        return true;
    }

    public Insets getInsetsForType(int type) {
        return Insets.NONE;
    }

    public Insets getSystemGestureInsets() {
        // Gesture, tappable and stable insets all fall back to getSystemWindowInsets, so a
        // subclass that overrides only that getter changes all four.
        return getSystemWindowInsets();
    }

    public Insets getMandatorySystemGestureInsets() {
        return Insets.NONE;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{Boolean.valueOf(isRound()), Boolean.valueOf(isConsumed()), getSystemWindowInsets(), getMandatorySystemGestureInsets(), getDisplayCutoutInfo()});
    }

    public Insets getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    public Insets getStableInsets() {
        return getSystemWindowInsets();
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Every inset request returns the shared CONSUMED instance, whatever amounts are passed,
        // because this default has no insets to shrink.
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public void setInsets(Insets[] insets) {
    }

    public void setRootWindowInsets(WindowInsetsCompat windowInsetsCompat) {
    }

    public void setStableInsets(Insets stableInsets) {
    }
}
