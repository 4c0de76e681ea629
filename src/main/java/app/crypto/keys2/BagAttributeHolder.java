package app.crypto.keys2;

import asn1.Encodable;
import asn1.ObjectIdentifier;

import java.util.Enumeration;

/**
 * Stores ASN.1 bag attributes keyed by object identifier, plus a friendly name.
 */
public interface BagAttributeHolder {
    Encodable getBagAttribute(ObjectIdentifier oid);

    Enumeration getBagAttributeKeys();

    boolean hasFriendlyName();

    void setBagAttribute(ObjectIdentifier oid, Encodable attribute);

    void setFriendlyName(String name);
}
