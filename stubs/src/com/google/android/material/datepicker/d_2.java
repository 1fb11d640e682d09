// Stub for an R8-merged Parcelable.Creator under a Material package name (kind 15 = play-services-auth CredentialRequestCreator, not served)
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 implements Parcelable.Creator {
    public d_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        return new auth.credential.CredentialRequest[size];
    }
}
