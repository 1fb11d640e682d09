/*
 * Groups five non-null lists named after the home rows, with value equality and hashing over all
 * of them.
 */
package app.home;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSections {
    public final List continueWatching;
    public final List favoriteMovies;
    public final List favoriteSeries;
    public final List newMovies;
    public final List newSeries;

    public HomeSections(List continueWatching, List favoriteMovies, List favoriteSeries, List newMovies, List newSeries) {
        // Each list is checked for null up front, so equals and hashCode can call methods on them
        // without null branches.
        Intrinsics.checkNotNullParameter(continueWatching, "continueWatching");
        Intrinsics.checkNotNullParameter(favoriteMovies, "favoriteMovies");
        Intrinsics.checkNotNullParameter(favoriteSeries, "favoriteSeries");
        Intrinsics.checkNotNullParameter(newMovies, "newMovies");
        Intrinsics.checkNotNullParameter(newSeries, "newSeries");
        this.continueWatching = continueWatching;
        this.favoriteMovies = favoriteMovies;
        this.favoriteSeries = favoriteSeries;
        this.newMovies = newMovies;
        this.newSeries = newSeries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSections)) {
            return false;
        }
        HomeSections homeSections = (HomeSections) obj;
        // Pairs are compared with areEqual in field order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.continueWatching, homeSections.continueWatching) || !Intrinsics.areEqual(this.favoriteMovies, homeSections.favoriteMovies) || !Intrinsics.areEqual(this.favoriteSeries, homeSections.favoriteSeries) || !Intrinsics.areEqual(this.newMovies, homeSections.newMovies) || !Intrinsics.areEqual(this.newSeries, homeSections.newSeries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31 in field order: if every list hashed to 1, the steps give 32,
        // 993, 30784 and finally 954305.
        return this.newSeries.hashCode() + ((this.newMovies.hashCode() + ((this.favoriteSeries.hashCode() + ((this.favoriteMovies.hashCode() + (this.continueWatching.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed prefix is "Sections(", not the class name.
        return "Sections(continueWatching=" + this.continueWatching + ", favoriteMovies=" + this.favoriteMovies + ", favoriteSeries=" + this.favoriteSeries + ", newMovies=" + this.newMovies + ", newSeries=" + this.newSeries + ")";
    }
}
