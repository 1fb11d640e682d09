// Stub for datatransport Priority (not served), the key type of SchedulerConfig's delay settings
package com.google.android.datatransport;

public enum Priority {
}
