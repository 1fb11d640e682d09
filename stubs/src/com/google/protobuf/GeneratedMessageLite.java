// Stub for protobuf-lite's GeneratedMessageLite (not a dependency of this build); only the members app/watch touches:
// registerDefaultInstance, dynamicMethod (here taking the ordinal the MethodToInvoke lookup helper
// gives), and the nested Builder (instance, copyOnWrite, build) and DefaultInstanceBasedParser
package com.google.protobuf;

public abstract class GeneratedMessageLite {
    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
    }

    public abstract Object dynamicMethod(int method);

    public abstract static class Builder {
        public GeneratedMessageLite instance;

        public Builder(GeneratedMessageLite instance) {
            this.instance = instance;
        }

        public void copyOnWrite() {
        }

        public GeneratedMessageLite build() {
            return instance;
        }
    }

    public static final class DefaultInstanceBasedParser implements Parser {
        public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
        }
    }
}
