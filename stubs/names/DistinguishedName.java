// Stand-in for the X.500 distinguished-name type; hands on to BouncyCastle's X500Name.
package names;

import asn1.SequenceNode;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.x500.X500Name;

public class DistinguishedName {
    private final X500Name name;

    public DistinguishedName(SequenceNode sequence) {
        name = X500Name.getInstance(sequence);
    }

    /** The name as an ASN.1 sequence of its RDNs. */
    public Object toPrimitive() {
        return new SequenceNode(name.getRDNs());
    }

    public byte[] encodeDer() throws IOException {
        return name.getEncoded(ASN1Encoding.DER);
    }

    /** Overridden by CertPrincipal; the default ASN.1 encoding of the name. */
    public byte[] getEncoded() throws IOException {
        return name.getEncoded();
    }

    public String getName() {
        return name.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DistinguishedName && name.equals(((DistinguishedName) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
