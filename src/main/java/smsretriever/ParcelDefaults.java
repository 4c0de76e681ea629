/*
 * Holds DEFAULT_FLAGS, a zero int constant that StatusCallbackStub reads when it unparcels a
 * Status.
 */
package smsretriever;

public final class ParcelDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        ParcelDefaults.class.getClassLoader();
    }
}
