// Stub for firebase-encoders-proto's ProtoEnum (not served): an enum with its protobuf number
package com.google.firebase.encoders.proto;

public interface ProtoEnum {
    int getNumber();
}
