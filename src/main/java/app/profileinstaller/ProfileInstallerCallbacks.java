/*
 * Gathers many small callback roles behind one class, and the kind field picks what the
 * factory-style methods b and k return. decodeHex and encodeUtf8 build i_2 byte values from text.
 * d turns profile-install result codes into log lines, and i shuts down an ExecutorService such as
 * one that b creates. Several interface methods have empty bodies, so calling them has no effect.
 */
package app.profileinstaller;

import B1.q_2;

import H1.g_2;
import H1.m_2;

import M.e_2;

import P4.g0_2;
import P4.g2_2;

import U5.i_2;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import s1.f_2;

public class ProfileInstallerCallbacks implements q_2, g_2, m_2, P1.a_2, g2_2, com.bumptech.glide.b_2, f_2, u4.m_2, v0.c_2 {
    // Selects which behaviour the shared methods below provide.
    public final int kind;

    public ProfileInstallerCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Pairs the characters so that every two hex digits become one byte. The first digit's value
     * from V5.b_2.a is shifted left four bits and added to the second's; for example, values 4 and
     * 15 give 64 + 15 = 79. An odd length throws before any work is done, and an empty string
     * gives an empty i_2.
     */
    public static i_2 decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(hex));
        }
        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            int charIndex = index * 2;
            int high = V5.b_2.a(hex.charAt(charIndex)) << 4;
            // The sum is cast to byte, so totals above 127 wrap to negative values; for example,
            // 255 becomes -1.
            bytes[index] = (byte) (V5.b_2.a(hex.charAt(charIndex + 1)) + high);
        }
        return new i_2(bytes);
    }

    /**
     * Encodes the text with the charset u5.a_2.a and also keeps the source string in field c of
     * the result.
     */
    public static i_2 encodeUtf8(String text) {
        n5.i_2.e(text, "<this>");
        byte[] bytes = text.getBytes(u5.a_2.a);
        n5.i_2.d(bytes, "this as java.lang.String).getBytes(charset)");
        i_2 result = new i_2(bytes);
        result.c = text;
        return result;
    }

    @Override
    public K1.f_2 a_4() {
        return new K1.f_2();
    }

    /**
     * Kind 9 returns a fresh ArrayList. Every other kind, including 0 and 13, returns a new cached
     * thread pool that uses the thread factory g0_2.e builds from the given name pattern.
     */
    @Override
    public Object b() {
        switch(this.kind) {
            case 9: {
                return new ArrayList<>();
            }
            default: {
                return Executors.newCachedThreadPool(g0_2.e("grpc-okhttp-%d"));
            }
        }
    }

    @Override
    public void c(Bitmap bitmap, v1.a_2 value) {
    }

    /**
     * Maps a result code to its name. Code 9 and any unknown code give an empty message that is
     * still logged.
     */
    @Override
    public void d(int i, Serializable serializable) {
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
    public void e(H1.i_2 item) {
    }

    @Override
    public void f(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void g(H1.i_2 item) {
        item.k();
    }

    @Override
    public void h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * obj must be an ExecutorService, or the cast throws. shutdown stops new tasks from being
     * accepted while already submitted ones still run.
     */
    @Override
    public void i(Object obj) {
        ((ExecutorService)((Executor)obj)).shutdown();
    }

    @Override
    public void j() {
    }

    /**
     * Kind 25 returns an insertion-ordered LinkedHashSet and kind 26 a sorted concurrent map.
     * Every other kind returns an insertion-ordered LinkedHashMap.
     */
    @Override
    public Object k() {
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
     * Returns true only for an e_2 instance; any other CharSequence, and null, gives false.
     */
    public boolean isEscapedText(CharSequence sequence) {
        return sequence instanceof e_2;
    }
}
