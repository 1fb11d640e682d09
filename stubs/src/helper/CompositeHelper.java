// Stub for two library classes merged under one name (Firestore LruGarbageCollector.GCScheduler; Guava MoreObjects.ToStringHelper, not served), with the members the first-commit files touch
package helper;

public class CompositeHelper {
    public Object collector;
    public Object policy;
    public Object queue;
    public boolean started;
    private final StringBuilder text;
    private String separator = "";

    public CompositeHelper(Object owner) {
        text = new StringBuilder(owner.getClass().getSimpleName()).append("{");
    }

    public CompositeHelper addString(String name, String value) {
        text.append(separator).append(name).append("=").append(value);
        separator = ", ";
        return this;
    }

    public CompositeHelper addLong(String name, long value) {
        return addString(name, String.valueOf(value));
    }

    public CompositeHelper addValue(Object value, String name) {
        return addString(name, String.valueOf(value));
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
