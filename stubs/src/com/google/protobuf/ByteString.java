// Stub for protobuf-lite's ByteString (not a dependency of this build), a parameter type of AppHelpers
package com.google.protobuf;

public abstract class ByteString {
}
