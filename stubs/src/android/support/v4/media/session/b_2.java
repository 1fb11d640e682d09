// Stub: GMS SafeParcelWriter merged by R8 under this support-media name; only the members CredentialRequest calls, handing on to the real SafeParcelWriter (play-services-basement)
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class b_2 {
    // beginObjectHeader (the magic 20293 is the object header id)
    public static int i0(int magic, Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    // writeHeader: field id and size packed in one int, as the SafeParcel format lays it out
    public static void l0(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void e0(Parcel parcel, int id, String[] values, boolean writeNull) {
        SafeParcelWriter.writeStringArray(parcel, id, values, writeNull);
    }

    public static void c0(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void d0(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void k0(int header, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
