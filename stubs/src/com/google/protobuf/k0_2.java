// Stub for a protobuf-lite internal (not served), under the shrunk name app/watch uses; only the members it touches (Parser)
package com.google.protobuf;

public interface k0_2 {
}
