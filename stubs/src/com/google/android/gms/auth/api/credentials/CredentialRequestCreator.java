// Stand-in for play-services-auth's CredentialRequestCreator (not served): CredentialRequest's
// Parcelable.Creator; only newArray is of use here.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        return new auth.credential.CredentialRequest[size];
    }
}
