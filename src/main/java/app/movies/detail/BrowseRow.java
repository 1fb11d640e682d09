/*
 * Holds one browse-list row as an immutable value, with equality and hashing over all seven
 * fields. Two rows with the same content are equal even if they are different objects. The
 * constructor always leaves count null.
 */
package app.movies.detail;

import hashing.HashMixer;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseRow {
    public final String id;
    public final String name;
    public final int iconRes;
    public final Integer count;
    public final boolean favorite;
    public final Integer displayIndex;
    public final boolean locked;

    /** Bits 0x10, 0x20 and 0x40 of {@code defaults} reset favorite, displayIndex and locked to their defaults. */
    public BrowseRow(String id, String name, int iconRes, boolean favorite, Integer displayIndex, boolean locked, int defaults) {
        // For example, defaults 0x30 forces favorite to false and displayIndex to null but keeps
        // the locked value that was passed in.
        boolean favoriteValue = (defaults & 0x10) != 0 ? false : favorite;
        Integer displayIndexValue = (defaults & 0x20) != 0 ? null : displayIndex;
        boolean lockedValue = (defaults & 0x40) != 0 ? false : locked;
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        // No constructor parameter sets count, so it is always null.
        count = null;
        this.favorite = favoriteValue;
        this.displayIndex = displayIndexValue;
        this.locked = lockedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowseRow)) {
            return false;
        }
        BrowseRow browseRow = (BrowseRow) other;
        String otherId = browseRow.id;
        // areEqual is null-safe, so two rows with null ids compare equal on this field.
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, browseRow.name)) {
            return false;
        }
        if (iconRes != browseRow.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(count, browseRow.count)) {
            return false;
        }
        if (favorite != browseRow.favorite) {
            return false;
        }
        if (!Intrinsics.areEqual(displayIndex, browseRow.displayIndex)) {
            return false;
        }
        return locked == browseRow.locked;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Fields are folded in with multiplier 31 in the same order equals checks them; null
        // fields add 0, so equal rows always hash alike.
        int nameHash = HashMixer.mixString((id == null ? 0 : id.hashCode()) * 31, 31, name);
        int iconHash = HashMixer.mixInt(this.iconRes, nameHash, 31);
        Integer count = this.count;
        int countHash = (iconHash + (count == null ? 0 : count.hashCode())) * 31;
        int favoriteHash = (Boolean.hashCode(this.favorite) + countHash) * 31;
        Integer displayIndex = this.displayIndex;
        int indexHash = (favoriteHash + (displayIndex != null ? displayIndex.hashCode() : 0)) * 31;
        return Boolean.hashCode(locked) + indexHash;
    }

    @Override
    public final String toString() {
        // The text starts with "Row(", not the class name.
        return "Row(id=" + id + ", name=" + name + ", iconRes=" + iconRes + ", count=" + count + ", favorite=" + favorite + ", displayIndex="
                + displayIndex + ", locked=" + locked + ")";
    }
}
