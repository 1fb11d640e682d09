/*
 * Immutable value holding a series' episode list and five optional text fields, with equality,
 * hashing and toString written the way a Kotlin data class would have them. The no-argument
 * constructor gives the empty result the loader returns when a fetch produces nothing: an empty
 * episode list and every text field null. equals, hashCode and toString all cover the six fields
 * in declaration order, so two payloads with equal lists and strings are equal and hash the same.
 */
package app.series;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesInfoPayload {
   /**
    * The no-argument constructor sets a non-null empty list; the six-argument one stores whatever
    * list it is given, and hashCode calls hashCode on that list.
    */
   public final List<com.selvabex.saas.data.api.model.XtreamEpisodeDto> episodes;
   public final String cast;
   public final String plot;
   public final String genre;
   public final String director;
   public final String releaseDate;

   public SeriesInfoPayload() {
      this(kotlin.collections.CollectionsKt.emptyList(), null, null, null, null, null);
   }

   public SeriesInfoPayload(List episodes, String cast, String plot, String genre, String director, String releaseDate) {
      this.episodes = episodes;
      this.cast = cast;
      this.plot = plot;
      this.genre = genre;
      this.director = director;
      this.releaseDate = releaseDate;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SeriesInfoPayload)) {
         return false;
      } else {
         SeriesInfoPayload payload = (SeriesInfoPayload) other;
         // areEqual treats two nulls as equal, so text fields that are null in both payloads
         // compare equal.
         if (!Intrinsics.areEqual(this.episodes, payload.episodes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cast, payload.cast)) {
            return false;
         } else if (!Intrinsics.areEqual(this.plot, payload.plot)) {
            return false;
         } else if (!Intrinsics.areEqual(this.genre, payload.genre)) {
            return false;
         } else if (!Intrinsics.areEqual(this.director, payload.director)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.releaseDate, payload.releaseDate);
         }
      }
   }

   @Override
   public int hashCode() {
      // The episodes list is hashed without a null check, while each text field hashes as 0 when
      // it is null.
      int episodesHash = this.episodes.hashCode();
      String value = this.cast;
      int releaseDateHash = 0;
      int castHash;
      if (value == null) {
         castHash = 0;
      } else {
         castHash = value.hashCode();
      }

      value = this.plot;
      int plotHash;
      if (value == null) {
         plotHash = 0;
      } else {
         plotHash = value.hashCode();
      }

      value = this.genre;
      int genreHash;
      if (value == null) {
         genreHash = 0;
      } else {
         genreHash = value.hashCode();
      }

      value = this.director;
      int directorHash;
      if (value == null) {
         directorHash = 0;
      } else {
         directorHash = value.hashCode();
      }

      value = this.releaseDate;
      if (value != null) {
         releaseDateHash = value.hashCode();
      }

      // Fields are combined with the usual multiplier 31 in declaration order; int overflow simply
      // wraps, which does not matter for a hash.
      return ((((episodesHash * 31 + castHash) * 31 + plotHash) * 31 + genreHash) * 31 + directorHash) * 31 + releaseDateHash;
   }

   @Override
   public String toString() {
      // An empty payload prints as "SeriesInfoPayload(episodes=[], cast=null, plot=null,
      // genre=null, director=null, releaseDate=null)".
      StringBuilder builder = new StringBuilder("SeriesInfoPayload(episodes=");
      builder.append(this.episodes);
      builder.append(", cast=");
      builder.append(this.cast);
      builder.append(", plot=");
      builder.append(this.plot);
      builder.append(", genre=");
      builder.append(this.genre);
      builder.append(", director=");
      builder.append(this.director);
      builder.append(", releaseDate=");
      builder.append(this.releaseDate);
      builder.append(")");
      return builder.toString();
   }
}
