/*
 * Immutable triple of a required catSeries list, an optional search list and an optional catId,
 * compared by value across all three fields.
 */
package app.series;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GridInputs {

    public final List catSeries;

    public final List search;

    public final String catId;

    public GridInputs(List catSeries, List search, String catId) {
        // Only catSeries is checked here; search and catId may be null.
        Intrinsics.checkNotNullParameter(catSeries, "catSeries");
        this.catSeries = catSeries;
        this.search = search;
        this.catId = catId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridInputs)) {
            return false;
        }
        GridInputs gridInputs = (GridInputs) other;
        if (!Intrinsics.areEqual(this.catSeries, gridInputs.catSeries) || !Intrinsics.areEqual(this.search, gridInputs.search) || !Intrinsics.areEqual(this.catId, gridInputs.catId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Multiplier-31 hash in which null counts as 0: with list hashes 10 and 3 and no catId,
        // (10*31+3)*31+0 = 9703.
        int hash = this.catSeries.hashCode() * 31;
        List list = this.search;
        int hash2 = (hash + (list == null ? 0 : list.hashCode())) * 31;
        String catId = this.catId;
        return hash2 + (catId != null ? catId.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GridInputs(catSeries=");
        sb.append(this.catSeries);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", catId=");
        sb.append(this.catId);
        sb.append(")");
        return sb.toString();
    }
}
