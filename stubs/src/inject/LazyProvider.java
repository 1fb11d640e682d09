// Stub for com.google.firebase.inject.Provider (not served), under the name TaskRunner uses
package inject;

public interface LazyProvider {
    Object get();
}
