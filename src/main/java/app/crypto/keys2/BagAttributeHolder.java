/*
 * Declares access to attributes keyed by ASN.1 object identifiers: read one, enumerate the keys,
 * store one, and set or check a friendly name.
 */
package app.crypto.keys2;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.util.Enumeration;

public interface BagAttributeHolder {
    ASN1Encodable getBagAttribute(ASN1ObjectIdentifier oid);

    Enumeration getBagAttributeKeys();

    boolean hasFriendlyName();

    void setBagAttribute(ASN1ObjectIdentifier oid, ASN1Encodable attribute);

    void setFriendlyName(String name);
}
