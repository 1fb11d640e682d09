/*
 * Immutable value describing one continue-watching entry, with equality and hashing over all six
 * fields.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueTile {
    public final long durationMs;
    public final String id;
    public final String origin;
    public final String posterUrl;
    public final long positionMs;
    public final String title;

    public ContinueTile(String id, String origin, String title, String posterUrl, long positionMs, long durationMs) {
        // Only id and origin are checked for null here; title and posterUrl are not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.id = id;
        this.origin = origin;
        this.title = title;
        this.posterUrl = posterUrl;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueTile)) {
            return false;
        }
        ContinueTile continueTile = (ContinueTile) obj;
        // Playback position and duration take part, so two tiles with the same id at different
        // positions are unequal.
        if (!Intrinsics.areEqual(this.id, continueTile.id) || !Intrinsics.areEqual(this.origin, continueTile.origin) || !Intrinsics.areEqual(this.title, continueTile.title) || !Intrinsics.areEqual(this.posterUrl, continueTile.posterUrl) || this.positionMs != continueTile.positionMs || this.durationMs != continueTile.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31; a null posterUrl contributes
        // 0 instead of throwing.
        int hash = util.HashCodes.combine(util.HashCodes.combine(this.id.hashCode() * 31, 31, this.origin), 31, this.title);
        String str = this.posterUrl;
        return Long.hashCode(this.durationMs) + ((Long.hashCode(this.positionMs) + ((hash + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ContinueTile(id=").append(this.id).append(", origin=").append(this.origin).append(", title=")
                .append(this.title).append(", posterUrl=").append(this.posterUrl).append(", positionMs=").append(this.positionMs).append(", durationMs=")
                .append(this.durationMs).append(")").toString();
    }
}
