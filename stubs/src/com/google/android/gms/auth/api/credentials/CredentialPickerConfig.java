// Stub for play-services-auth CredentialPickerConfig (not served): the constructor CredentialRequest calls, parcelled as a safe parcel
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CredentialPickerConfig extends AbstractSafeParcelable {
    private final int version;
    private final boolean showAddAccountButton;
    private final boolean showCancelButton;
    private final int promptInternalId;

    /**
     * This stub ignores forNewAccount and writes no field 3, whereas the library's class keeps it
     * as a boolean written under id 3.
     */
    public CredentialPickerConfig(int version, boolean showAddAccountButton, boolean showCancelButton, boolean forNewAccount, int promptInternalId) {
        this.version = version;
        this.showAddAccountButton = showAddAccountButton;
        this.showCancelButton = showCancelButton;
        this.promptInternalId = promptInternalId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, showAddAccountButton);
        SafeParcelWriter.writeBoolean(parcel, 2, showCancelButton);
        SafeParcelWriter.writeInt(parcel, 4, promptInternalId);
        SafeParcelWriter.writeInt(parcel, 1000, version);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
