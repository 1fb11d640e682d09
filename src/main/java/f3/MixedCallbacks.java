/*
 * Groups small unrelated behaviours behind one class, with the int kind, fixed at construction,
 * choosing the behaviour where a method depends on it. Static helpers clamp a buffer size, read a
 * style resource into a new instance, and turn a string or file path into a Path. Instance
 * methods create fresh containers, clear lists, write GIF drawable data to a file, read the
 * monotonic clock, and set media data sources from asset or parcel file descriptors.
 */
package f3;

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

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.material.resources.MaterialResources;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import glide.LockedResource;

import io.grpc.okhttp.OkHttpWritableBuffer;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;

public class MixedCallbacks implements Clock, glide.ResourceEncoder, glide.UnidentifiedInterface, FactoryPools.Resetter, glide.MediaInitializer, MenuPresenter.Callback, FactoryPools.Factory, ObjectConstructor {

    public static volatile MixedCallbacks b;
    public static MixedCallbacks c;
    /**
     * Behaviour selector read by construct, initializeExtractor and initializeRetriever; the other
     * two constructors set it to 8 and 6.
     */
    public final int kind;

    public MixedCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Clamps the capacity into 4096..1048576 before building the buffer wrapper, so 100 gives
     * 4096, 50000 stays 50000 and 2000000 gives 1048576.
     */
    public static OkHttpWritableBuffer allocate(int capacity) {
        int constrainedSize = Math.min(1048576, Math.max(4096, capacity));
        return new OkHttpWritableBuffer(new Buffer(), constrainedSize);
    }

    public static MixedCallbacks createCalendarItemStyle(Context context, int styleResId) {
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
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        com.google.android.material.shape.ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        obtainStyledAttributes.recycle();
        MixedCallbacks style = new MixedCallbacks(18);
        A2.f_2.f(rect.left);
        A2.f_2.f(rect.top);
        A2.f_2.f(rect.right);
        A2.f_2.f(rect.bottom);
        return style;
    }

    /**
     * Copies the whole string into a fresh buffer and lets Paths.toPath build the result from it
     * with the given flag.
     */
    public static okio.Path toPath(String str, boolean flag) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        okiointernal.ByteString marker = okiointernal.Paths.SLASH;
        okio.Buffer buffer = new okio.Buffer();
        buffer.writeUtf8(str);
        return okiointernal.Paths.toPath(buffer, flag);
    }

    public static okio.Path toOkioPath(File file) {
        String separator = okio.Path.DIRECTORY_SEPARATOR;
        String path = file.toString();
        Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
        return toPath(path, false);
    }

    public MixedCallbacks(View view) {
        this.kind = 8;
        // On API 30 and later the view goes to SoftwareKeyboardControllerImpl30, with its view set;
        // older versions use keyboard.SoftwareKeyboardControllerImpl.
        if (Build.VERSION.SDK_INT >= 30) {
            new keyboard.SoftwareKeyboardControllerImpl30(view, 8).view = view;
        } else {
            new keyboard.SoftwareKeyboardControllerImpl(view, 8);
        }
    }

    public MixedCallbacks(glide.UnidentifiedClass equals, FragmentManager scheduler) {
        this.kind = 6;
    }

    @Override
    public void reset(Object obj) {
        List list = (List) obj;
        list.clear();
    }

    @Override
    public boolean encode(Object resource, File file, Options options) {
        // The resource must wrap a GifDrawable. Its buffer is written through a read-only view, so
        // writing leaves the buffer's own position unchanged.
        glide.GifDrawable drawable = (glide.GifDrawable) ((Resource) resource).get();
        try {
            ByteBufferUtil.toFile(((glide.GifFrameLoader) drawable.state.frameLoader).gifDecoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public Object create() {
        return new LockedResource();
    }

    @Override
    public Object construct() {
        // Kind 25 gives an ArrayDeque, 26 a ConcurrentHashMap, and every other kind a LinkedTreeMap built
        // with true; each call returns a new object.
        switch (this.kind) {
            case 25:
                return new ArrayDeque<>();
            case 26:
                return new ConcurrentHashMap<>();
            default:
                return new LinkedTreeMap(true);
        }
    }

    @Override
    public long getTime() {
        // Milliseconds since boot, including deep sleep, so the value does not jump when the wall
        // clock is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void initializeExtractor(MediaExtractor extractor, Object dataSource) throws IOException {
        // Kind 2 expects an AssetFileDescriptor and passes its start offset and length, because
        // such a descriptor can cover only a region of a larger file. Every other kind expects a
        // ParcelFileDescriptor and uses the whole file.
        switch (this.kind) {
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
    public void initializeRetriever(MediaMetadataRetriever retriever, Object dataSource) {
        // Same kind rule as initializeExtractor, applied to a metadata retriever; a data source of the wrong
        // descriptor type throws ClassCastException.
        switch (this.kind) {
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
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean flag) {
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return 1;
    }

}
