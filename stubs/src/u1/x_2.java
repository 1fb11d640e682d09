// Stub for Glide LockedResource under its shrunk name: the constructor its pool factory calls
package u1;

public final class x_2 {
}
