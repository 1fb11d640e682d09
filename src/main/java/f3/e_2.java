/*
 * Groups small unrelated behaviours behind one class, with the int a, fixed at construction,
 * choosing the behaviour where a method depends on it. Static helpers clamp a buffer size, read a
 * style resource into a new instance, and turn a string or file path into a U5.w_2. Instance
 * methods create fresh containers, clear lists, write GIF drawable data to a file, read the
 * monotonic clock, and set media data sources from asset or parcel file descriptors.
 */
package f3;

import B1.G_2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import k0.K_2;

import n.w_2;

import u1.x_2;
import u1.y_2;

public class e_2 implements G_2, s1.k, H1.m_2, P1.c_2, c2.a_2, w_2, P1.a_2, u4.m_2 {

    public static volatile e_2 b;
    public static e_2 c;
    /**
     * Behaviour selector read by k, j and i; the other two constructors set it to 8 and 6.
     */
    public final int a;

    public e_2(int kind) {
        this.a = kind;
    }

    /**
     * Clamps the capacity into 4096..1048576 before building the buffer wrapper, so 100 gives
     * 4096, 50000 stays 50000 and 2000000 gives 1048576.
     */
    public static Q4.t_2 d(int capacity) {
        int constrainedSize = Math.min(1048576, Math.max(4096, capacity));
        return new Q4.t_2(new U5.f_2(), constrainedSize);
    }

    public static e_2 l(Context context, int styleResId) {
        // A styleResId of 0 fails this check before any attribute is read.
        A2.f_2.e("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // Attribute indexes 0, 2, 1 and 3 fill left, top, right and bottom, so the index order
        // differs from the Rect order.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
        com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        com.google.android.material.shape.ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        obtainStyledAttributes.recycle();
        e_2 style = new e_2(18);
        A2.f_2.f(rect.left);
        A2.f_2.f(rect.top);
        A2.f_2.f(rect.right);
        A2.f_2.f(rect.bottom);
        return style;
    }

    /**
     * Copies the whole string into a fresh buffer and lets V5.c_2.d build the result from it with
     * the given flag.
     */
    public static U5.w_2 m(String str, boolean flag) {
        n5.i_2.e(str, "<this>");
        U5.i_2 marker = V5.c_2.a;
        U5.f_2 buffer = new U5.f_2();
        buffer.Z(str);
        return V5.c_2.d(buffer, flag);
    }

    public static U5.w_2 n(File file) {
        String separator = U5.w_2.b;
        String path = file.toString();
        n5.i_2.d(path, "toString(...)");
        return m(path, false);
    }

    public e_2(View view) {
        this.a = 8;
        // On API 30 and later the view goes to O.v_2, with its c set to the view; older versions
        // use B.b_2.
        if (Build.VERSION.SDK_INT >= 30) {
            new O.v_2(view, 8).c = view;
        } else {
            new B.b_2(view, 8);
        }
    }

    public e_2(B1.b_2 equals, K_2 scheduler) {
        this.a = 6;
    }

    @Override
    public void c(Object obj) {
        List list = (List) obj;
        list.clear();
    }

    @Override
    public boolean e(Object resource, File file, s1.h_2 options) {
        // The resource must wrap an F1.c_2. Its buffer is written through a read-only view, so
        // writing leaves the buffer's own position unchanged.
        F1.c_2 drawable = (F1.c_2) ((y_2) resource).get();
        try {
            O1.c_2.d(((F1.h_2) drawable.a.b).a.d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public Object b() {
        return new x_2();
    }

    @Override
    public Object k() {
        // Kind 25 gives an ArrayDeque, 26 a ConcurrentHashMap, and every other kind a u4.l_2 built
        // with true; each call returns a new object.
        switch (this.a) {
            case 25:
                return new ArrayDeque<>();
            case 26:
                return new ConcurrentHashMap<>();
            default:
                return new u4.l_2(true);
        }
    }

    @Override
    public long f() {
        // Milliseconds since boot, including deep sleep, so the value does not jump when the wall
        // clock is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void j(MediaExtractor extractor, Object dataSource) throws IOException {
        // Kind 2 expects an AssetFileDescriptor and passes its start offset and length, because
        // such a descriptor can cover only a region of a larger file. Every other kind expects a
        // ParcelFileDescriptor and uses the whole file.
        switch (this.a) {
        case 2:
            final AssetFileDescriptor afd = (AssetFileDescriptor) dataSource;
            extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            return;
        default:
            extractor.setDataSource(((ParcelFileDescriptor) dataSource).getFileDescriptor());
            return;
        }
    }

    @Override
    public void i(MediaMetadataRetriever retriever, Object dataSource) {
        // Same kind rule as j, applied to a metadata retriever; a data source of the wrong
        // descriptor type throws ClassCastException.
        switch (this.a) {
            case 2:
                final AssetFileDescriptor afd = (AssetFileDescriptor) dataSource;
                retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                return;
            default:
                retriever.setDataSource(((ParcelFileDescriptor) dataSource).getFileDescriptor());
                return;
        }
    }

    @Override
    public boolean g(n.l_2 menu) {
        return false;
    }

    @Override
    public void a(n.l_2 menu, boolean flag) {
    }

    @Override
    public int h(s1.h_2 options) {
        return 1;
    }

}
