/*
 * An immutable pair of resolved addresses and an absolute expiry time in epoch milliseconds,
 * compared by value.
 */
package app.dns;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {
    public final List addrs;
    public final long expiresAt;

    public CacheEntry(List addrs, long expiresAt) {
        this.addrs = addrs;
        this.expiresAt = expiresAt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) other;
        return Intrinsics.areEqual(this.addrs, cacheEntry.addrs) && this.expiresAt == cacheEntry.expiresAt;
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal entries hash alike; addrs
        // must be non-null for this call.
        return Long.hashCode(this.expiresAt) + (this.addrs.hashCode() * 31);
    }

    public final String toString() {
        return "Entry(addrs=" + this.addrs + ", expiresAt=" + this.expiresAt + ")";
    }
}
