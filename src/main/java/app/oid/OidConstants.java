/*
 * Declares one shared ASN.1 object identifier constant for implementing types.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier("1.2.250.1.223.101.256.1");

}
