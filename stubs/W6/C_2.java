// Stands in for a key manager's key factory: parse (g), validate (h) and create (b) from a key format.
package W6;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.a_2;
import com.google.crypto.tink.shaded.protobuf.h;
import java.security.GeneralSecurityException;

public abstract class C_2 {
    public abstract a_2 g(h serialized) throws B_2;

    public abstract void h(a_2 format) throws GeneralSecurityException;

    public abstract Object b(a_2 format) throws GeneralSecurityException;
}
