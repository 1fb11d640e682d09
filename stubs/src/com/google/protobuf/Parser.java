// Stub for protobuf-lite's Parser (not served), as app/watch uses it
package com.google.protobuf;

public interface Parser {
}
