/*
 * Value object describing an available update: latest version code, release notes, download URL
 * and a forced flag. equals compares all four fields, and hashCode folds in the same four, so
 * equal values hash alike. toString prints every field, including the full notes.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfo {
    public final boolean forced;
    public final int latestCode;
    public final String notes;
    public final String url;

    public UpdateInfo(int latestCode, String notes, String url, boolean forced) {
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(url, "url");
        this.forced = forced;
        this.latestCode = latestCode;
        this.notes = notes;
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo updateInfo = (UpdateInfo) obj;
        if (this.forced != updateInfo.forced) {
            return false;
        }
        if (this.latestCode != updateInfo.latestCode) {
            return false;
        }
        // notes and url are compared last, and only after the cheaper boolean and int checks have
        // matched.
        if (Intrinsics.areEqual(this.notes, updateInfo.notes)) {
            return Intrinsics.areEqual(this.url, updateInfo.url);
        }
        return false;
    }

    public final int hashCode() {
        // Starts from forced's hash times 31, folds in latestCode and then notes by multiplication
        // with factor 31, and finally adds url's hash.
        return this.url.hashCode() + ((Boolean.hashCode(this.forced) * 31 + this.latestCode) * 31 + this.notes.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Available(forced=");
        sb.append(this.forced);
        sb.append(", latestCode=");
        sb.append(this.latestCode);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", url=");
        return sb.append(this.url).append(")").toString();
    }
}
