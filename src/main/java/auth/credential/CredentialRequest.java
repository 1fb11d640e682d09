/*
 * Parcelable request describing which stored credentials may be offered: a password flag, account
 * types, picker configs for credentials and hints, and optional names. The constructor normalizes
 * its input. writeToParcel serializes each field under a numeric id inside a header opened by
 * SafeParcelWriter.beginObjectHeader and closed by SafeParcelWriter.finishObjectHeader. CREATOR is a CredentialRequestCreator.
 */
package auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelHeader;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.auth.api.credentials.CredentialRequestCreator;

public final class CredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new CredentialRequestCreator();
    public final String[] accountTypes;
    public final boolean allowPasswords;
    public final CredentialPickerConfig credentialPickerConfig;
    public final boolean extra;
    public final CredentialPickerConfig hintPickerConfig;
    public final String primaryName;
    public final String secondaryName;
    public final boolean showAddAccount;
    public final int version;

    public CredentialRequest(int version, boolean allowPasswords, String[] accountTypes, CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig hintPickerConfig, boolean extra, String primaryName, String secondaryName, boolean showAddAccount) {
        CredentialPickerConfig credentialConfig;
        CredentialPickerConfig hintConfig;
        int versionCode = version;
        this.version = versionCode;
        this.allowPasswords = allowPasswords;
        Preconditions.checkNotNull(accountTypes);
        this.accountTypes = accountTypes;
        // A null picker config is replaced by new CredentialPickerConfig(2, false, true, false,
        // 1), so neither config field is null after construction.
        if (credentialPickerConfig == null) {
            credentialConfig = new CredentialPickerConfig(2, false, true, false, 1);
        } else {
            credentialConfig = credentialPickerConfig;
        }
        this.credentialPickerConfig = credentialConfig;
        if (hintPickerConfig == null) {
            hintConfig = new CredentialPickerConfig(2, false, true, false, 1);
        } else {
            hintConfig = hintPickerConfig;
        }
        this.hintPickerConfig = hintConfig;
        // For a version below 3 the extra, primaryName and secondaryName arguments are ignored:
        // extra is forced true and both names become null.
        if (versionCode < 3) {
            this.extra = true;
            this.primaryName = null;
            this.secondaryName = null;
        } else {
            this.extra = extra;
            this.primaryName = primaryName;
            this.secondaryName = secondaryName;
        }
        this.showAddAccount = showAddAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // header holds the value from SafeParcelWriter.beginObjectHeader that SafeParcelWriter.finishObjectHeader needs to finish the object, so every
        // field write must sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Booleans are written as int 1 or 0, each after a SafeParcelHeader.writeHeader call with its field id and size
        // 4. Version is written last under id 1000, and changing any id or type changes the parcel
        // layout.
        SafeParcelHeader.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.allowPasswords ? 1 : 0);
        SafeParcelWriter.writeStringArray(parcel, 2, this.accountTypes, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.credentialPickerConfig, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.hintPickerConfig, flags, false);
        SafeParcelHeader.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.extra ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 6, this.primaryName, false);
        SafeParcelWriter.writeString(parcel, 7, this.secondaryName, false);
        SafeParcelHeader.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.showAddAccount ? 1 : 0);
        SafeParcelHeader.writeHeader(parcel, 1000, 4);
        parcel.writeInt(this.version);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
