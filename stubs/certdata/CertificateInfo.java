// Stand-in for the certificate-info structure; only the name (a sequence) is read.
package certdata;

import asn1.SequenceNode;

public class CertificateInfo {
    public SequenceNode name;
}
