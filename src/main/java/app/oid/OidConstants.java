package app.oid;

import asn1.ObjectIdentifier;

public interface OidConstants {

    /**
     * One shared identifier instance, created when the interface is initialised.
     */
    ObjectIdentifier oid = new ObjectIdentifier("1.2.250.1.223.101.256.1");

}
