// Stub for a gRPC internal (not a dependency of this build; used under Firestore): InsightBuilder, with the members TaskRunner and its neighbours touch
package debug;

import java.util.List;

public abstract class InsightBuilder {
    public List entries;
}
