/*
 * Gathers many small callback roles behind one class, and the kind field picks what the
 * factory-style methods create and construct return. decodeHex and encodeUtf8 build ByteString byte values
 * from text. onResultReceived turns profile-install result codes into log lines, and close shuts
 * down an ExecutorService such as one that create makes. Several interface methods have empty
 * bodies, so calling them has no effect.
 */
package app.profileinstaller;

import glide.UnidentifiedInterface;

import core.PrecomputedTextCompat;

import okiointernal.ByteString;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.pool.FactoryPools;

import com.google.gson.internal.ObjectConstructor;

import io.grpc.internal.GrpcUtil;
import io.grpc.internal.SharedResourceHolder;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public class ProfileInstallerCallbacks implements Downsampler.DecodeCallbacks, Lifecycle, UnidentifiedInterface, FactoryPools.Factory, SharedResourceHolder.Resource, Glide.RequestOptionsFactory, Option.CacheKeyUpdater, ObjectConstructor, ProfileInstaller.DiagnosticsCallback {
    // Selects which behaviour the shared methods below provide.
    public final int kind;

    public ProfileInstallerCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Pairs the characters so that every two hex digits become one byte. The first digit's value
     * from decodeHexDigit is shifted left four bits and added to the second's; for example, values 4 and
     * 15 give 64 + 15 = 79. An odd length throws before any work is done, and an empty string
     * gives an empty ByteString.
     */
    public static ByteString decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(hex));
        }
        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            int charIndex = index * 2;
            int high = okiointernal.ByteStrings.decodeHexDigit(hex.charAt(charIndex)) << 4;
            // The sum is cast to byte, so totals above 127 wrap to negative values; for example,
            // 255 becomes -1.
            bytes[index] = (byte) (okiointernal.ByteStrings.decodeHexDigit(hex.charAt(charIndex + 1)) + high);
        }
        return new ByteString(bytes);
    }

    /**
     * Encodes the text with the charset UTF_8 and also keeps the source string in field utf8 of
     * the result.
     */
    public static ByteString encodeUtf8(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString result = new ByteString(bytes);
        result.utf8 = text;
        return result;
    }

    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }

    /**
     * Kind 9 returns a fresh ArrayList. Every other kind, including 0 and 13, returns a new cached
     * thread pool that uses the thread factory GrpcUtil.getThreadFactory builds from the given name
     * pattern.
     */
    @Override
    public Object create() {
        switch(this.kind) {
            case 9: {
                return new ArrayList<>();
            }
            default: {
                return Executors.newCachedThreadPool(GrpcUtil.getThreadFactory("grpc-okhttp-%d", true));
            }
        }
    }

    @Override
    public void onDecodeComplete(BitmapPool pool, Bitmap bitmap) {
    }

    /**
     * Maps a result code to its name. Code 9 and any unknown code give an empty message that is
     * still logged.
     */
    @Override
    public void onResultReceived(int i, Object serializable) {
        String string;
        switch(i) {
            case 1: {
                string = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                string = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                string = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                string = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                string = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                string = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                string = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                string = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                string = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                string = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            default: {
                string = "";
            }
        }

        // Codes 6, 7 and 8 are logged as errors, with serializable cast to Throwable, so callers
        // must pass a Throwable or null for them. Every other code is logged at debug level.
        if((((i == 6) || (i == 7)) || (i == 8))) {
            Log.e("ProfileInstaller", string, (Throwable)serializable);
        }
        else {
            Log.d("ProfileInstaller", string);
        }
    }

    @Override
    public void removeListener(LifecycleListener item) {
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void addListener(LifecycleListener item) {
        item.onStart();
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * obj must be an ExecutorService, or the cast throws. shutdown stops new tasks from being
     * accepted while already submitted ones still run.
     */
    @Override
    public void close(Object obj) {
        ((ExecutorService)((Executor)obj)).shutdown();
    }

    @Override
    public void onObtainBounds() {
    }

    /**
     * Kind 25 returns an insertion-ordered LinkedHashSet and kind 26 a sorted concurrent map.
     * Every other kind returns an insertion-ordered LinkedHashMap.
     */
    @Override
    public Object construct() {
        switch(this.kind) {
            case 25: {
                return new LinkedHashSet<>();
            }
            case 26: {
                return new ConcurrentSkipListMap<>();
            }
            default: {
                return new LinkedHashMap<>();
            }
        }
    }

    /**
     * Throws NameNotFoundException when the package is unknown, and otherwise returns the
     * signatures of the package info fetched with flag 64.
     */
    public Signature[] getSignatures(PackageManager packageManager, String s) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(s, 64).signatures;
    }

    /**
     * Returns true only for a PrecomputedTextCompat instance; any other CharSequence, and null, gives false.
     */
    public boolean isEscapedText(CharSequence sequence) {
        return sequence instanceof PrecomputedTextCompat;
    }
}
