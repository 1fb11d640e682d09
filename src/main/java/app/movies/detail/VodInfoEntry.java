/*
 * Immutable pair of a VOD info response and its millisecond timestamp, compared by value. Two
 * entries with the same response but different atMs values are unequal.
 */
package app.movies.detail;

import com.selvabex.saas.data.api.model.XtreamVodInfoResponse;

import java.util.Objects;

/**
 * A VOD info response together with the time in milliseconds at which it was recorded.
 */
public final class VodInfoEntry {
    public final XtreamVodInfoResponse response;
    public final long atMs;

    public VodInfoEntry(XtreamVodInfoResponse response, long atMs) {
        this.response = response;
        this.atMs = atMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VodInfoEntry)) return false;
        VodInfoEntry that = (VodInfoEntry) other;
        return Objects.equals(this.response, that.response) && this.atMs == that.atMs;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 × response hash + Long.hashCode(atMs), which matches the two
        // fields that equals compares.
        int i = ((Object) this.response).hashCode();
        int i2 = Long.hashCode(this.atMs);
        return (i * 31) + i2;
    }

    @Override
    public final String toString() {
        return "InfoEntry(resp=" + this.response + ", atMs=" + this.atMs + ")";
    }
}
