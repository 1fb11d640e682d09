/*
 * Immutable value holding a retry limit, a hedging delay in nanoseconds and a frozen set of
 * non-fatal status codes, with equality, hashing and a field-by-field text form all built from
 * those same three fields.
 */
package app.rpc.transport;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Set;

public final class RetryPolicy {
    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final ImmutableSet nonFatalStatusCodes;

    public RetryPolicy(int maxAttempts, long hedgingDelayNanos, Set statusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        this.nonFatalStatusCodes = ImmutableSet.copyOf(statusCodes);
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
        MoreObjects.ToStringHelper describer = MoreObjects.toStringHelper(this);
        describer.add("maxAttempts", String.valueOf(this.maxAttempts));
        describer.add("hedgingDelayNanos", this.hedgingDelayNanos);
        describer.add("nonFatalStatusCodes", this.nonFatalStatusCodes);
        return describer.toString();
    }
}
