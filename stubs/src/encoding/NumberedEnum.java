// Stub for com.google.firebase.encoders.proto.ProtoEnum (not served), under the name the push enums use
package encoding;

public interface NumberedEnum {
    int getNumber();
}
