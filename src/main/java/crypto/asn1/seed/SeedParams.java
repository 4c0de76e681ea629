/*
 * An ASN.1 sequence of a seed and a round count: getInstance parses it and toASN1Primitive writes
 * it back. A round count of 12 is left out on output and filled in on input, so both sides agree
 * on that default.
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

public final class SeedParams extends ASN1Object {
    public byte[] seed;
    public int rounds;

    public SeedParams(byte[] seed, int i) {
        this.seed = ByteArrays.copy(seed);
        this.rounds = i;
    }

    public static SeedParams getInstance(Object obj) {
        if (obj instanceof SeedParams) {
            return (SeedParams) obj;
        }
        // Any other object goes through ASN1Sequence.getInstance, and a sequence of any size but 2
        // gets 12 rounds.
        if (obj != null) {
            ASN1Sequence instance = ASN1Sequence.getInstance(obj);
            SeedParams seedParams = new SeedParams();
            seedParams.seed = ASN1OctetString.getInstance(instance.getObjectAt(0)).octets;
            // the second element is optional and defaults to 12
            seedParams.rounds = instance.size() == 2 ? ASN1Integer.getInstance(instance.getObjectAt(1)).intValue() : 12;
            return seedParams;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector(2);
        aSN1EncodableVector.add(new TaggedOctetString(this.seed, 0));
        // Example: rounds 20 gives a two-element sequence, while rounds 12 gives the seed alone.
        if (this.rounds != 12) {
            aSN1EncodableVector.add(new ASN1Integer(this.rounds));
        }
        return new DERSequence(aSN1EncodableVector);
    }

    public SeedParams() {}
}
