// Stub for a gRPC internal (not served, used under Firestore), under the name the first-commit files use; only the members they touch (InsightBuilder)
package debug;

import java.util.List;

public abstract class DebugInfo {
    public List entries;
}
