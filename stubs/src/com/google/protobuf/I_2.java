// Stub for a protobuf-lite internal (not served), under the shrunk name app/watch uses; only the members it touches (Internal.IntList)
package com.google.protobuf;

public interface I_2 {
}
