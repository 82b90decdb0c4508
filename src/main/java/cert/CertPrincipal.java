/*
 * A distinguished name usable as a Principal, built from certificate info, from another name's
 * sequence or from a raw sequence.
 */
package cert;

import asn1.SequenceNode;

import java.io.IOException;
import java.security.Principal;

import names.DistinguishedName;

public final class CertPrincipal extends DistinguishedName implements Principal
{
  public CertPrincipal(certdata.CertificateInfo cert) {
    super(cert.name);
  }

  public CertPrincipal(DistinguishedName asn1Name) {
    super((SequenceNode) asn1Name.toPrimitive());
  }

  @Override
  public final byte[] getEncoded() {
    // getEncoded cannot declare checked exceptions, so an IOException from DER encoding becomes a
    // RuntimeException holding its text.
    try {
      return encodeDer();
    } catch (IOException e) {
      throw new RuntimeException(e.toString());
    }
  }

  public CertPrincipal(SequenceNode sequence) {
    super(sequence);
  }
}
