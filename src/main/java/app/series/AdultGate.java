/*
 * Immutable pair of a hide flag and a set of category ids with value equality, so two gates built
 * from equal inputs compare equal and hash the same.
 */
package app.series;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AdultGate {

    public final boolean hide;

    public final Set adultCatIds;

    public AdultGate(boolean hide, Set adultCatIds) {
        this.hide = hide;
        this.adultCatIds = adultCatIds;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdultGate)) {
            return false;
        }
        AdultGate adultGate = (AdultGate) other;
        if (this.hide != adultGate.hide || !Intrinsics.areEqual(this.adultCatIds, adultGate.adultCatIds)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Set hash plus 31 times the Boolean hash; adultCatIds must be non-null here.
        return this.adultCatIds.hashCode() + (Boolean.hashCode(this.hide) * 31);
    }

    public final String toString() {
        return "AdultGate(hide=" + this.hide + ", adultCatIds=" + this.adultCatIds + ")";
    }
}
