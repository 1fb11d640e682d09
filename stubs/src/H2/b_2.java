// Stub for a merged play-services-base Api.AbstractClientBuilder (not served), under its shrunk name
package H2;

public final class b_2 {
    public b_2(int kind) {
    }
}
