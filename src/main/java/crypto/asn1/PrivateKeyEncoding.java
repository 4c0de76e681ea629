/*
 * Builds and reads an ASN.1 private-key structure held as a sequence. The encoding constructor
 * writes version 1, the key as a fixed-width unsigned octet string, and the optional explicitly
 * tagged fields. getInstance instead wraps a sequence converted from another object. toPrimitive
 * hands back that sequence, getKey reads element 1 as a non-negative integer, and getTaggedObject
 * finds a context-specific tagged element.
 */
package crypto.asn1;

import encoding.Asn1Encodable;

import asn1.Asn1ByteString;
import asn1.Asn1Element;
import asn1.Asn1EncodableVector;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Parameters;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1TaggedObject;
import asn1.DelayedTimer;
import asn1.ReflectionFactory;

import numbers.BigIntegers;

import java.math.BigInteger;
import java.util.Enumeration;

public final class PrivateKeyEncoding extends Asn1Object {
    public DelayedTimer sequence;

    public PrivateKeyEncoding(int i, BigInteger bigInteger, Asn1Parameters asn1Parameters, Asn1Encodable asn1Encodable) {
        // The width (i + 7) / 8 rounds the bit length up to whole bytes: i = 256 gives 32 and i =
        // 521 gives 66.
        byte[] bArrAsUnsignedByteArray = BigIntegers.asUnsignedByteArray((i + 7) / 8, bigInteger);
        // Version 1, the key bytes, then the optional explicitly tagged [0] and [1] fields.
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector(4);
        asn1EncodableVector.add(new Asn1Integer(1L));
        asn1EncodableVector.add(new Asn1ByteString(bArrAsUnsignedByteArray, 0));
        if (asn1Encodable != null) {
            // Each optional field is added only when non-null, so the sequence holds 2, 3 or 4
            // elements. The key is always at index 1.
            asn1EncodableVector.add(new Asn1TaggedObject(true, 0, asn1Encodable));
        }
        if (asn1Parameters != null) {
            asn1EncodableVector.add(new Asn1TaggedObject(true, 1, asn1Parameters));
        }
        this.sequence = new Asn1Sequence(asn1EncodableVector);
    }

    public static PrivateKeyEncoding getInstance(Object obj) {
        // An existing instance is returned as is and null gives null. Any other object is
        // converted by DelayedTimer.getInstance and set on a fresh instance.
        if (obj instanceof PrivateKeyEncoding) {
            return (PrivateKeyEncoding) obj;
        }
        if (obj != null) {
            DelayedTimer delayedTimer = DelayedTimer.getInstance(obj);
            PrivateKeyEncoding privateKeyEncoding = new PrivateKeyEncoding();
            privateKeyEncoding.sequence = delayedTimer;
            return privateKeyEncoding;
        }
        return null;
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        return this.sequence;
    }

    public final BigInteger getKey() {
        // Signum 1 keeps the value non-negative even when the first byte has its high bit set. For
        // example, bytes FF 01 give 65281.
        return new BigInteger(1, ((Asn1OctetString) this.sequence.getObjectAt(1)).octets);
    }

    /**
     * Returns the first element tagged i in the context-specific class, or null if none matches. A
     * negative i2 returns the base object's primitive; otherwise getExplicitObject(i2) decides the
     * result.
     */
    public final Asn1Primitive getTaggedObject(int i, int i2) {
        Enumeration objects = this.sequence.getObjects();
        while (objects.hasMoreElements()) {
            Asn1Element reflectionFactory = (Asn1Element) objects.nextElement();
            if (reflectionFactory instanceof ReflectionFactory) {
                ReflectionFactory reflectionFactory2 = (ReflectionFactory) reflectionFactory;
                // 128 is the context-specific tag class.
                if (reflectionFactory2.tagClass == 128 && reflectionFactory2.tagNo == i) {
                    return i2 < 0 ? reflectionFactory2.getBaseObject().toPrimitive() : reflectionFactory2.getExplicitObject(i2);
                }
            }
        }
        return null;
    }

    /**
     * Leaves sequence null. getInstance sets it right after calling this constructor.
     */
    public PrivateKeyEncoding() {
    }
}
