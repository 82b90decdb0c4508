// Stands in for a reader of a sender's public key from a stream.
package org.bouncycastle.crypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public interface z_2 {
    B7.b_2 h(ByteArrayInputStream stream) throws IOException;
}
