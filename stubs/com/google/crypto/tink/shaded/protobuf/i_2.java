// Stands in for protobuf's array output: writes at position d up to limit c.
package com.google.crypto.tink.shaded.protobuf;

public class i_2 {
    public final byte[] a;
    public final int c;
    public int d;

    public i_2(byte[] a, int c) {
        this.a = a;
        this.c = c;
    }

    public void b(byte[] bytes) {
        System.arraycopy(bytes, 0, a, d, bytes.length);
        d += bytes.length;
    }
}
