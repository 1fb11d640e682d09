// Stand-in for SafeParcelWriter's private header write (play-services-basement keeps it private):
// a field's id and size packed in one int, as the SafeParcel format lays it out, written before a
// field that CredentialRequest writes itself.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelHeader {
    private SafeParcelHeader() {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }
}
