/*
 * Immutable value holding a retry limit, a hedging delay in nanoseconds and a frozen set of
 * non-fatal status codes, with equality, hashing and a field-by-field text form all built from
 * those same three fields.
 */
package app.rpc.transport;

import java.util.Arrays;
import java.util.Set;

public final class RetryPolicy {
    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final collect.FrozenSet nonFatalStatusCodes;

    public RetryPolicy(int maxAttempts, long hedgingDelayNanos, Set statusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        this.nonFatalStatusCodes = collect.FrozenSet.copyOf(statusCodes);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be exactly RetryPolicy (a
        // subclass or null gives false) and all three fields must match.
        if (this != obj) {
            return (obj != null && RetryPolicy.class == obj.getClass()) && this.maxAttempts == ((RetryPolicy) obj).maxAttempts && this.hedgingDelayNanos == ((RetryPolicy) obj).hedgingDelayNanos && java.util.Objects.equals(this.nonFatalStatusCodes, ((RetryPolicy) obj).nonFatalStatusCodes);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal policies always get equal
        // hash codes.
        Object[] values = {Integer.valueOf(this.maxAttempts), Long.valueOf(this.hedgingDelayNanos), this.nonFatalStatusCodes};
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        helper.CompositeHelper describer = new helper.CompositeHelper(this);
        describer.addString("maxAttempts", String.valueOf(this.maxAttempts));
        describer.addLong("hedgingDelayNanos", this.hedgingDelayNanos);
        describer.addValue(this.nonFatalStatusCodes, "nonFatalStatusCodes");
        return describer.toString();
    }
}
