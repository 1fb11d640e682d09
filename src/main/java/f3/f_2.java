/*
 * Holds the shared drawing state of the g_2 drawable so that new drawables can be created from it,
 * copying every field when one state is duplicated.
 */
package f3;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class f_2 extends Drawable.ConstantState {
    public Rect g = null;
    public int k;
    public k a;
    public Y2.a_2 b;
    public ColorStateList c = null;
    public ColorStateList d = null;
    public ColorStateList e = null;
    public PorterDuff.Mode f = PorterDuff.Mode.SRC_IN;
    public float j;
    public float h = 1.0f;
    public float i = 1.0f;
    public Paint.Style p = Paint.Style.FILL_AND_STROKE;
    public int o = 0;
    public float l = 0.0f;
    public float m = 0.0f;
    public int n = 0;

    /**
     * Starts with k at 255 and b null, keeping the given shape as a.
     */
    public f_2(k shape) {
        this.k = 255;
        this.a = shape;
        this.b = null;
    }

    public f_2(f_2 other) {
        this.a = other.a;
        this.b = other.b;
        this.j = other.j;
        this.c = other.c;
        this.d = other.d;
        this.f = other.f;
        this.e = other.e;
        this.k = other.k;
        this.h = other.h;
        this.o = other.o;
        this.i = other.i;
        this.l = other.l;
        this.m = other.m;
        this.n = other.n;
        this.p = other.p;
        // Only the Rect is copied. The shape, b and the colour lists are shared with the source,
        // so in-place changes to those objects show in both states.
        if (other.g != null) {
            this.g = new Rect(other.g);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Every drawable made here has its e flag set to true before it is returned.
        g_2 drawable = new g_2(this);
        drawable.e = true;
        return drawable;
    }
}
