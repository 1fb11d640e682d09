// Stub for datatransport Clock (not served): getTime
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
