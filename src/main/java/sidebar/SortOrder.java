/*
 * The sort choices of the browse grids, in the order of the header's sort pills: the source order,
 * title A to Z, title Z to A, rating. The header reports them, the movie and series view models
 * hold them, and CatalogCombiner sorts by their ordinal.
 */
package sidebar;

public enum SortOrder {
    DEFAULT,
    AZ,
    ZA,
    RATING
}
