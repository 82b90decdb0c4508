// Stand-in for the ASN.1 SEQUENCE node type; BouncyCastle's DERSequence does the encoding.
package asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERSequence;

public class SequenceNode extends DERSequence {
    public SequenceNode(ASN1Encodable[] elements) {
        super(elements);
    }
}
