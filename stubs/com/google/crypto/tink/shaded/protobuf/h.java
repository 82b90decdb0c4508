// Stands in for protobuf's immutable bytes: a holds them.
package com.google.crypto.tink.shaded.protobuf;

public class h {
    public final byte[] a;

    public h(byte[] a) {
        this.a = a.clone();
    }
}
