// Stands in for protobuf's bytes backed by an array.
package com.google.crypto.tink.shaded.protobuf;

public class g_2 extends h {
    public g_2(byte[] bytes) {
        super(bytes);
    }
}
