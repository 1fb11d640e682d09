// Stub for protobuf-lite's ByteString (not served), a parameter type of AppHelpers
package com.google.protobuf;

public abstract class ByteString {
}
