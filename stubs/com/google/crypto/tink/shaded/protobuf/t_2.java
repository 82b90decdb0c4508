// Stand-in for the protobuf message builder; setters write into the message held in d.
package com.google.crypto.tink.shaded.protobuf;

public class t_2 {
    public Object d;

    public t_2(Object message) {
        d = message;
    }

    // Copy-on-write hook: the held message is written in place here, so nothing to copy.
    public void d() {
    }

    public Object b() {
        return d;
    }
}
