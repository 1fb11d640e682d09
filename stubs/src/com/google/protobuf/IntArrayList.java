// Stub for protobuf-lite's IntArrayList (not a dependency of this build), under its real name; only the member app/watch touches (its empty list EMPTY_LIST)
package com.google.protobuf;

public final class IntArrayList implements Internal.IntList {
    public static final IntArrayList EMPTY_LIST = new IntArrayList();
}
