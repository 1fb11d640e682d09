/*
 * Holds a clock and a map from event priority to delay settings, and computes the backoff delay
 * before a given retry attempt. Equality and hashing cover both the clock and the map.
 */
package app.scheduler;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap hashMap) {
        this.clock = clock;
        this.values = hashMap;
    }

    public final long getScheduleDelay(Priority priority, long time, int attempt) {
        long offset = time - this.clock.getTime();
        // The priority must have an entry in values; a missing one gives null, and reading
        // delta then fails.
        ConfigValue configValue = (ConfigValue) this.values.get(priority);
        long baseDelay = configValue.delta;
        int retries = attempt - 1;
        // the logarithm base must stay above 1
        long logBase = baseDelay > 1L ? baseDelay : 2L;
        // For attempt 1, retries is 0, so the log is of 0 and the ratio falls to -0.0; factor is
        // then 1 and the delay is baseDelay. For baseDelay 30000 at attempt 2, ln 10000 / ln 30000
        // is about 0.89, factor is 1 and the raw delay is 3 × 30000 = 90000.
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(logBase * retries));
        // The result is at least the remaining offset until time, and never above maxAllowedDelay.
        return Math.min(Math.max((long) (Math.pow(3.0d, retries) * baseDelay * factor), offset), configValue.maxAllowedDelay);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) obj;
            return this.clock.equals(other.clock) && this.values.equals(other.values);
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the clock and map hashes with the constant 1000003, and uses the same two fields
        // as equals.
        return this.values.hashCode() ^ ((this.clock.hashCode() ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
