/*
 * Checks that a CertPrincipal built from a bare RDN sequence node, from a DistinguishedName
 * wrapping that node, or from a CertificateInfo whose name field holds it, gives the same DER
 * bytes as Bouncy Castle's X500Name encoding and a name string that parses back to an equal
 * X500Name. It also checks that all three compare equal to one another, and that a principal with
 * a different CN compares unequal.
 */
package cert;

import static org.junit.Assert.*;

import asn1.SequenceNode;
import certdata.CertificateInfo;
import names.DistinguishedName;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.x500.X500Name;
import org.junit.Test;

public class CertPrincipalTest {
    @Test
    public void builtThreeWaysEncodesTheNameAndCompareEqual() throws Exception {
        X500Name x500 = new X500Name("CN=Desk PC,O=Home");
        SequenceNode seq = new SequenceNode(x500.getRDNs());
        CertificateInfo info = new CertificateInfo();
        info.name = seq;

        CertPrincipal fromSeq = new CertPrincipal(seq);
        CertPrincipal fromName = new CertPrincipal(new DistinguishedName(seq));
        CertPrincipal fromInfo = new CertPrincipal(info);

        byte[] der = x500.getEncoded(ASN1Encoding.DER);
        for (CertPrincipal p : new CertPrincipal[] {fromSeq, fromName, fromInfo}) {
            assertArrayEquals(der, p.getEncoded());
            assertEquals(x500, new X500Name(p.getName()));
            assertEquals(fromSeq, p);
        }
        assertNotEquals(fromSeq, new CertPrincipal(new SequenceNode(new X500Name("CN=Other,O=Home").getRDNs())));
    }
}
