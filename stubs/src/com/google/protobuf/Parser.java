// Stub for protobuf-lite's Parser (not a dependency of this build), as app/watch uses it
package com.google.protobuf;

public interface Parser {
}
