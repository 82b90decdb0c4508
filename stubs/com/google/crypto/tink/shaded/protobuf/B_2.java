// Stands in for the protobuf parse failure.
package com.google.crypto.tink.shaded.protobuf;

public class B_2 extends Exception {
    public B_2(String message) {
        super(message);
    }
}
