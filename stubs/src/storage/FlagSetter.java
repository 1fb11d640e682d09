// Stub for a Firestore 25.1.0 internal (not served), under the name TaskRunner uses; only the members it touches (a row-visitor lambda)
package storage;

public final class FlagSetter {
    public FlagSetter(Boolean[] flag, int kind) {
    }
}
