// Stub for Firebase Auth's MultiFactorInfo (not served), under the shrunk name AppHelpers uses
package B3;

public abstract class q_2 {
}
