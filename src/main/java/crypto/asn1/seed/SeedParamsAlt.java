/*
 * Wraps a seed and a round count as an ASN.1 sequence. getInstance decodes one and toASN1Primitive
 * encodes it, leaving the count out when it equals 12, so decoding that output gives 12 again.
 */
package crypto.asn1.seed;

import asn1.ASN1EncodableVector;
import asn1.ASN1Integer;
import asn1.ASN1Object;
import asn1.ASN1OctetString;
import asn1.ASN1Primitive;
import asn1.ASN1Sequence;
import asn1.DERSequence;
import asn1.TaggedOctetString;
import arrays.ByteArrays;

public final class SeedParamsAlt extends ASN1Object {
    public byte[] seed;
    public int rounds;

    public SeedParamsAlt(byte[] seed, int i) {
        this.seed = ByteArrays.copy(seed);
        this.rounds = i;
    }

    public static SeedParamsAlt getInstance(Object obj) {
        // An instance of this class is returned as is and null yields null; anything else must
        // convert to a sequence with the seed first.
        if (obj instanceof SeedParamsAlt) {
            return (SeedParamsAlt) obj;
        }
        if (obj != null) {
            ASN1Sequence instance = ASN1Sequence.getInstance(obj);
            SeedParamsAlt seedParamsAlt = new SeedParamsAlt();
            seedParamsAlt.seed = ASN1OctetString.getInstance(instance.getObjectAt(0)).octets;
            // the second element is optional and defaults to 12
            seedParamsAlt.rounds = instance.size() == 2 ? ASN1Integer.getInstance(instance.getObjectAt(1)).intValue() : 12;
            return seedParamsAlt;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector(2);
        aSN1EncodableVector.add(new TaggedOctetString(this.seed, 0));
        if (this.rounds != 12) {
            aSN1EncodableVector.add(new ASN1Integer(this.rounds));
        }
        return new DERSequence(aSN1EncodableVector);
    }

    /**
     * Leaves seed null and rounds 0; getInstance uses it and then sets both fields.
     */
    public SeedParamsAlt() {}
}
