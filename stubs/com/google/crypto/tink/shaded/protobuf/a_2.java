// Stands in for a protobuf message: its serialized bytes v.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class a_2 {
    public final byte[] v;

    public a_2(byte[] v) {
        this.v = v;
    }

    // serialized size
    public int a() {
        return v.length;
    }

    public void d(i_2 out) throws IOException {
        out.b(v);
    }

    public String b(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " failed";
    }
}
