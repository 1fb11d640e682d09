// Stub for an unidentified library work runner (not served), under the name TaskRunner uses
package work;

public abstract class WorkRunner {
    public Object queue;
}
