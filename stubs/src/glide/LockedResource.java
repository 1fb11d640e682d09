// Stub for Glide LockedResource (package-private in Glide): the constructor its pool factory calls
package glide;

public final class LockedResource {
}
